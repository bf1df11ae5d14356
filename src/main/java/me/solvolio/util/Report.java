/*
 * Files a report against a player and makes it visible to staff. It increments Reports.total in
 * the target's data file, sends the ReportMessage template to every online player with
 * staffmodeplus.report.see, and builds a named wool item whose lore holds the submitter and the
 * reason. That item is appended to the static reports list and also left in the static report
 * field. Both live only in memory.
 */
package me.solvolio.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.solvolio.StaffMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Report {

    /**
     * Shared list of every report item built since the class loaded, in submission order.
     */
    public static ArrayList<ItemStack> reports = new ArrayList<ItemStack>();
    ItemManager im = new ItemManager();
    StaffMode plugin;
    FileConfiguration playerData;
    public static ItemStack report;

    public Report(StaffMode plugin, Player target, Player sender, String reason) {
        this.plugin = plugin;
        File dFile = PlayerDataFiles.getDFile(target);
        playerData = PlayerDataFiles.getPlayerData(target);
        // getInt returns 0 for a missing key, so a file without Reports.total starts counting at
        // 1.
        playerData.set("Reports.total", playerData.getInt("Reports.total") + 1); //Player report total

        playerData.options().copyDefaults(true);
        try {
            playerData.save(dFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        //SEND REPORT MESSAGE TO PLAYERS WITH PERMS
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.hasPermission("staffmodeplus.report.see")) {
                // The template is read and filled again for each recipient, with the {Sender},
                // {Player} and {Reason} placeholders replaced.
                String reportMessage = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ReportMessage") //Get from config
                        .replace("{Sender}", sender.getName()).replace("{Player}", target.getName()).replace("{Reason}", reason));
                p.sendMessage(reportMessage);
            }
        }
        ItemStack bluewool = new ItemStack(Material.WOOL, 1, (short) 9); //Blue Wool item
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.GRAY + "Submitted By: " + sender.getName()); //Lore that includes the person who submitted and the reason
        lore.add(ChatColor.GRAY + "Reason: " + reason);
        report = im.nameItem(bluewool, ChatColor.GREEN + target.getName(), lore);
        reports.add(report); //Add it to actual report item list
    }
}
