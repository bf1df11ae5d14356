/*
 * Manages one YAML data file per player at UserData/<uuid>.yml under the plugin's data folder. The
 * join listener creates the file the first time a player joins. createFile writes the default
 * keys, resetFile deletes and recreates the file, and the getters create the file if it is missing
 * and then return it or a freshly loaded configuration. The constructor must run before any static
 * method, because every path is built from plugin.getDataFolder(). Every method overwrites the
 * shared static dFile, so callers should keep the value returned to them rather than read the
 * field.
 */
package me.solvolio.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.solvolio.StaffMode;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerDataFiles implements Listener {

    // ========================================================================================= //
    //                             GET PLAYER FILE AND MISC
    // ========================================================================================= //

    private static File dFile;
    /**
     * Shared static configuration, reassigned by createFile and by both getPlayerData overloads.
     */
    private static FileConfiguration playerData;
    private static StaffMode plugin;

    /**
     * Stores the plugin in a static field, so any later instance replaces it for all static
     * methods.
     */
    public PlayerDataFiles(StaffMode instance){
        plugin = instance;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e){ //Create file on first join
        Player player = e.getPlayer();
        createFile(player);
    }

    //====================================================================

    public static void createFile(Player player) {
        dFile = new File(plugin.getDataFolder() + File.separator + "UserData" + File.separator + player.getUniqueId() + ".yml");
        if (!dFile.exists()) {
            try {
                // createNewFile throws if the UserData directory does not exist. That IOException
                // is caught below, and no file is left behind.
                dFile.createNewFile();
                playerData = YamlConfiguration.loadConfiguration(dFile);
                // Username is added as a default and reaches the file only because
                // copyDefaults(true) is set before the save. The other keys are set directly.
                playerData.addDefault("Username", player.getName()); //Default player properties
                playerData.set("Reports.total", 0);
                playerData.set("Reports.confirmed", 0);
                playerData.set("SeeAlerts", false);
                playerData.set("Warns", new ArrayList<>());
                playerData.set("Notes", new ArrayList<>());
                // The list starts with the current name, which is why Lookup treats a size of 1 as
                // "no previous names".
                ArrayList<String> names = new ArrayList<String>();
                names.add(player.getName());
                playerData.set("Names", names);
                playerData.options().copyDefaults(true);
                playerData.save(dFile);
                System.out.println(player.getName() + "'s Data file created!");
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
    }
    //===================================================
    public static void createFile(OfflinePlayer player) {
        // Same defaults as the online overload, keyed by the offline player's UUID.
        dFile = new File(plugin.getDataFolder() + File.separator + "UserData" + File.separator + player.getUniqueId() + ".yml");
        if (!dFile.exists()) {
            try {
                dFile.createNewFile();
                playerData = YamlConfiguration.loadConfiguration(dFile);
                playerData.addDefault("Username", player.getName());
                playerData.set("Reports.total", 0);
                playerData.set("Reports.confirmed", 0);
                playerData.set("SeeAlerts", false);
                playerData.set("Warns", new ArrayList<>());
                playerData.set("Notes", new ArrayList<>());
                ArrayList<String> names = new ArrayList<String>();
                names.add(player.getName());
                playerData.set("Names", names);
                playerData.options().copyDefaults(true);
                playerData.save(dFile);
                System.out.println(player.getName() + "'s Data file created!");
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
    }

    //====================================================================

    public static void resetFile(Player player){
        dFile = new File(plugin.getDataFolder() + File.separator + "UserData" + File.separator + player.getUniqueId() + ".yml");
        // The result of delete is ignored. If deletion fails, createFile finds the file still
        // there and leaves the old data as it is.
        dFile.delete();
        createFile(player);
    }
    //====================================================================

    public static void resetFile(OfflinePlayer player){
        dFile = new File(plugin.getDataFolder() + File.separator + "UserData" + File.separator + player.getUniqueId() + ".yml");
        dFile.delete();
        createFile(player);
    }
    //====================================================================

    public static FileConfiguration getPlayerData(Player player){
        // A new configuration is loaded from disk on each call, so it reflects only what other
        // callers have already saved.
        dFile = new File(plugin.getDataFolder() + File.separator + "UserData" + File.separator + player.getUniqueId() + ".yml");
        if(!dFile.exists()){
            createFile(player);
        }
        playerData = YamlConfiguration.loadConfiguration(dFile);
        return playerData;
    } //Get player file
    //====================================================================

    public static File getDFile(Player player){
        // Only makes sure the file exists and returns its path. It loads nothing.
        dFile = new File(plugin.getDataFolder() + File.separator + "UserData" + File.separator + player.getUniqueId() + ".yml");
        if(!dFile.exists()){
            createFile(player);
        }
        return dFile;
    }  //Get player file
    //====================================================================

    public static FileConfiguration getPlayerData(OfflinePlayer player){
        dFile = new File(plugin.getDataFolder() + File.separator + "UserData" + File.separator + player.getUniqueId() + ".yml");
        if(!dFile.exists()){
            createFile(player);
        }
        playerData = YamlConfiguration.loadConfiguration(dFile);
        return playerData;
    }  //Get player file
    //====================================================================

    public static File getDFile(OfflinePlayer player){
        dFile = new File(plugin.getDataFolder() + File.separator + "UserData" + File.separator + player.getUniqueId() + ".yml");
        if(!dFile.exists()){
            createFile(player);
        }
        return dFile;
    }
    //====================================================================
}
