/*
 * Adds a warning to a player's data file and notifies staff. Each constructor appends an entry of
 * the form "<reason> :: Warned By: <sender>" to the Warns list, saves the file, and sends the
 * WarnMessage template to every online player with staffmodeplus.warn.see. Only the online-player
 * constructor also sends the SendToWarnedUser template to the warned player.
 */
package me.solvolio.util;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.solvolio.StaffMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Warn {
    File dFile;
    FileConfiguration playerData;

    public Warn(StaffMode plugin, Player player, CommandSender sender, String reason){ //Create warn
        dFile = PlayerDataFiles.getDFile(player);
        // getDFile has already created a missing file, so this branch is normally skipped.
        if(!dFile.exists()){
            PlayerDataFiles.createFile(player);
        }

        playerData = PlayerDataFiles.getPlayerData(player);
        // getStringList returns an empty list when Warns is absent, so the first warning still
        // starts a list.
        List<String> warns = playerData.getStringList("Warns"); //Get player's warns
        // For example, reason "Spamming" from sender "Mod" is stored as "Spamming :: Warned By:
        // Mod".
        warns.add(reason + " :: Warned By: " + sender.getName()); //Add new warn to the list of warns
        playerData.set("Warns", warns);

        playerData.options().copyDefaults(true);
        try {
            // A failed save is only printed, and the notifications below are still sent.
            playerData.save(dFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        //SEND WARN MESSAGE TO PLAYERS WITH PERMS
        for(Player p : Bukkit.getOnlinePlayers()){
            if(p.hasPermission("staffmodeplus.warn.see")){
                // In this template, {Staff} is filled with the sender's name.
                String warnMessage = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("WarnMessage")
                        .replace("{Player}", player.getName()).replace("{Staff}", sender.getName()).replace("{Reason}", reason));
                p.sendMessage(warnMessage);
            }
        }

        //SEND WARNED PERSON THE MESSAGE
        String sendWarn = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("SendToWarnedUser")
                .replace("{Player}", player.getName()).replace("{Staff}", sender.getName()).replace("{Reason}", reason));
        // Reaches the player directly, because this constructor takes an online Player.
        player.sendMessage(sendWarn);

    }
    //=============================================================================================================================

    public Warn(StaffMode plugin, OfflinePlayer player, CommandSender sender, String reason){ //Create warn

        // Same persistence as the online constructor, but the warned player gets no message, since
        // they may not be online.
        dFile = PlayerDataFiles.getDFile(player);
        if(!dFile.exists()){
            PlayerDataFiles.createFile(player);
        }
        playerData = PlayerDataFiles.getPlayerData(player);
        List<String> warns = playerData.getStringList("Warns");
        warns.add(reason + " :: Warned By: " + sender.getName());
        playerData.set("Warns", warns);

        playerData.options().copyDefaults(true);
        try {
            playerData.save(dFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //SEND WARN MESSAGE TO PLAYERS WITH PERMS

        for(Player p : Bukkit.getOnlinePlayers()){
            // Same staff notification as the online constructor, reading the same WarnMessage
            // template.
            if(p.hasPermission("staffmodeplus.warn.see")){
                String warnMessage = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("WarnMessage")
                        .replace("{Player}", player.getName()).replace("{Staff}", sender.getName()).replace("{Reason}", reason));
                p.sendMessage(warnMessage);
            }
        }

    }
}
