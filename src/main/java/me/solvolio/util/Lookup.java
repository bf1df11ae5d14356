/*
 * Sends a staff member a chat summary of an online target: IP address, location, note count with a
 * clickable link, and previous names. Each section has its own permission check and shows "No
 * Permission!" in its place when the viewer lacks it. Notes and names come from the target's YAML
 * file, which is loaded through PlayerDataFiles.
 */
package me.solvolio.util;

import java.text.NumberFormat;
import java.util.List;

import me.solvolio.StaffMode;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Lookup {
    ItemManager im = new ItemManager();

    public Lookup(StaffMode plugin, Player target, Player player){ //Get player data
        // The returned File is ignored. The call only makes sure the data file exists, which
        // getPlayerData on the next line also does.
        PlayerDataFiles.getDFile(target);
        FileConfiguration playerData = PlayerDataFiles.getPlayerData(target);

        player.sendMessage(ChatColor.GOLD + "Info on " + ChatColor.WHITE + ChatColor.BOLD + target.getName());
        if(player.hasPermission("staffmodeplus.lookup.ip")) { //Player permission check
            player.sendMessage(ChatColor.GOLD + "IP Address: " + ChatColor.RED + ChatColor.BOLD
                    + target.getAddress().toString().substring(1).split(":")[0]);
        }else{
            player.sendMessage(ChatColor.GOLD + "IP Address: " + ChatColor.RED + ChatColor.BOLD + "No Permission!");
        }


        // The formatter always shows exactly two decimals and uses the server locale, so 12.5
        // becomes "12.50" and, in an English locale, 1234.5 becomes "1,234.50".
        NumberFormat numberFormat = NumberFormat.getNumberInstance(); //Decimal correction
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        if(player.hasPermission("staffmodeplus.lookup.location")) { //Permission Check
            player.sendMessage(ChatColor.GOLD + "Location: " + ChatColor.RED + ChatColor.BOLD
                    + "X: " + numberFormat.format(target.getLocation().getX()) + ", Y: " + numberFormat.format(target.getLocation().getY()) + ", Z: "
                    + numberFormat.format(target.getLocation().getZ()));
        } else{
            player.sendMessage(ChatColor.GOLD + "Location: " + ChatColor.RED + ChatColor.BOLD + "No Permission!");
        }


        if(player.hasPermission("staffmodeplus.notes.view")) { //Display clickable notes
            List<String> notes = playerData.getStringList("Notes"); //Get notes list
            final TextComponent message = new TextComponent(ChatColor.GOLD + "Notes: " + ChatColor.RED + ChatColor.BOLD
                    + target.getName() + " has " + notes.size() + " notes! Click to view!");
            // Clicking the line makes the viewer run /notes for the target. The hover text only
            // labels that action.
            message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/notes " + target.getName())); //run command on click
            message.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                    new ComponentBuilder("View notes for " + target.getName() + "!").color(net.md_5.bungee.api.ChatColor.GRAY).create()));
            player.spigot().sendMessage(message); //Send message
        } else{
            player.sendMessage(ChatColor.GOLD + "Notes: " + ChatColor.RED + ChatColor.BOLD + "No Permission!");
        }


        if(player.hasPermission("staffmodeplus.lookup.names")) { //Get previous usernames
            List<String> names = playerData.getStringList("Names");
            // A list with exactly one entry means only the name recorded when the file was
            // created. An empty list falls through to the else branch and prints an empty name
            // list.
            if(names.size() == 1){ //Player has not changed name before
                player.sendMessage(ChatColor.GOLD + "Previous Names: " + ChatColor.RED + ChatColor.BOLD
                        + target.getName() + " is the only recorded name for this user!");
            }else { //Iterate through string list of names and place into a sb, then send them as string
                StringBuilder sb = new StringBuilder(); //Usernames placed in a list
                // A comma goes before every name except the first, so [A, B, C] becomes "A, B, C".
                for(int i = 0; i < names.size(); i++){
                    if(i == 0){
                        sb.append(names.get(i));
                    }else {
                        sb.append(", " + names.get(i));
                    }
                }
                String allNames = sb.toString().trim(); //Strings appended to sb and appended together
                player.sendMessage(ChatColor.GOLD + "Previous Names: " + ChatColor.RED + ChatColor.BOLD + allNames);
            }
        } else{
            player.sendMessage(ChatColor.GOLD + "Previous Names: " + ChatColor.RED + ChatColor.BOLD + "No Permission!");
        }
    }
}
