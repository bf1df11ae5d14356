/*
 * Records a ban in a player's YAML data file and announces it to the whole server. Each
 * constructor turns an amount and a unit name into milliseconds, then writes BanReason, BanExpires
 * and BanLength through PlayerDataFiles, saves the file and broadcasts the ban. The online-player
 * constructor also kicks the player. An amount of 0 always means a permanent ban: expiry -1 and
 * length "Forever", whatever the unit. The fields hold only working values for the single ban
 * being built.
 */
package me.solvolio.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Ban {
    /**
     * Data file for the banned player, as returned by PlayerDataFiles, and the target of the save.
     */
    private File dFile;
    private FileConfiguration playerData;
    /**
     * Ban duration in milliseconds, added to the current time to get the expiry.
     */
    private long addOnTo;
    private String length = "";
    private String lengthUnit = "";

    //===========================================================================================//
    //                                     Ban OfflinePlayer
    //===========================================================================================//
    public Ban(OfflinePlayer player, CommandSender sender, int addition, String reason, String timeDif) {
        // The unit names are matched case-insensitively and independently, so an unrecognised unit
        // leaves addOnTo at 0 and lengthUnit empty, giving an expiry of "now".
        if (timeDif.equalsIgnoreCase("Seconds")) {
            // The long literal makes the product long arithmetic. For example, 30 Seconds gives
            // 30,000 ms, and 5 Weeks gives 3,024,000,000 ms, which would overflow an int.
            addOnTo = 1000L * addition;
            lengthUnit = "Seconds";
        }
        if (timeDif.equalsIgnoreCase("Minutes")) {
            addOnTo = 60000L * addition;
            // Only the minute unit is made singular, so 1 Minutes is stored as "1 Minute" but 1
            // Hours stays "1 Hours".
            if (addition == 1) {
                lengthUnit = "Minute";
            } else {
                lengthUnit = "Minutes";
            }
        }
        if (timeDif.equalsIgnoreCase("Hours")) {
            addOnTo = 3600000L * addition;
            lengthUnit = "Hours";
        }
        if (timeDif.equalsIgnoreCase("Days")) {
            addOnTo = 86400000L * addition;
            lengthUnit = "Days";
        }
        if (timeDif.equalsIgnoreCase("Weeks")) {
            addOnTo = 604800000L * addition;
            lengthUnit = "Weeks";
        }
        // An empty unit is labelled "Perm" but adds no time, so a non-zero amount still expires
        // immediately.
        if (timeDif.equalsIgnoreCase("")) {
            lengthUnit = "Perm";
        }

        // Both calls create the file with its defaults if it is missing, so the set calls below
        // always have a file to save into.
        dFile = PlayerDataFiles.getDFile(player);
        playerData = PlayerDataFiles.getPlayerData(player);
        playerData.set("BanReason", reason);

        // The -1 expiry is the marker for a permanent ban, and no unit is needed for it.
        if (addition == 0) {
            playerData.set("BanExpires", -1);
            length = "Forever";
            playerData.set("BanLength", length);
        }else {
            // The expiry is an absolute epoch time in milliseconds. For example, 2 Hours stores
            // now + 7,200,000.
            playerData.set("BanExpires", System.currentTimeMillis() + addOnTo);
            length = "" + addition + " " + lengthUnit;
            playerData.set("BanLength", length);
        }
        playerData.options().copyDefaults(true);
        try {
            // A failed save is only printed, and the broadcast below still runs.
            playerData.save(dFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bukkit.broadcastMessage(ChatColor.RED + player.getName() + " has been banned by " + sender.getName() + " for " + reason);
    }
    //===========================================================================================//
    //                                    Ban Online Player
    //===========================================================================================//
    public Ban(Player player, CommandSender sender, int addition, String reason, String timeDif) {

        // Unlike the offline constructor, this one has no empty-unit case, so lengthUnit stays ""
        // for an unknown or blank unit.
        if (timeDif.equalsIgnoreCase("Seconds")) {
            addOnTo = 1000L * addition;
            lengthUnit = "Seconds";
        }
        if (timeDif.equalsIgnoreCase("Minutes")) {
            addOnTo = 60000L * addition;
            if (addition == 1) {
                lengthUnit = "Minute";
            } else {
                lengthUnit = "Minutes";
            }
        }
        if (timeDif.equalsIgnoreCase("Hours")) {
            addOnTo = 3600000L * addition;
            lengthUnit = "Hours";
        }
        if (timeDif.equalsIgnoreCase("Days")) {
            addOnTo = 86400000L * addition;
            lengthUnit = "Days";
        }
        if (timeDif.equalsIgnoreCase("Weeks")) {
            addOnTo = 604800000L * addition;
            lengthUnit = "Weeks";
        }

        dFile = PlayerDataFiles.getDFile(player);
        playerData = PlayerDataFiles.getPlayerData(player);
        playerData.set("BanReason", reason);

        if (addition == 0) {
            playerData.set("BanExpires", -1);
            length = "Forever";
            playerData.set("BanLength", length);
        }else {
            playerData.set("BanExpires", System.currentTimeMillis() + addOnTo);
            length = "" + addition + " " + lengthUnit;
            playerData.set("BanLength", length);
        }
        playerData.options().copyDefaults(true);
        try {
            playerData.save(dFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The kick comes after the save, so the ban is on disk before the player leaves. Only the
        // reason is shown to the player, not the length.
        player.kickPlayer(ChatColor.RED + "Banned for: " + reason);

        Bukkit.broadcastMessage(ChatColor.RED + player.getName() + " has been banned by " + sender.getName() + " for " + reason);
    }
}
