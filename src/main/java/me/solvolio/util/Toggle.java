/*
 * Tracks frozen players as a static list of names. Each call flips the target's membership and
 * tells both the target and the sender the new state.
 */
package me.solvolio.util;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Toggle{
    public static ArrayList<String> isFrozen = new ArrayList<>();

    public static void toggleFreezeOnPlayer(Player sender, Player frozen){ //Freeze the player
        // Membership is kept by player name, so freezing one name twice in a row unfreezes it.
        if(isFrozen.contains(frozen.getName())){
            isFrozen.remove(frozen.getName());
            frozen.sendMessage(ChatColor.AQUA + "You have been unfrozen!");
            sender.sendMessage(ChatColor.AQUA + "You have unfroze " + ChatColor.RED + frozen.getName());
        }else if(!isFrozen.contains(frozen.getName())){
            isFrozen.add(frozen.getName());
            frozen.sendMessage(ChatColor.AQUA + "You have been frozen by: " + ChatColor.WHITE + sender.getName());
            sender.sendMessage(ChatColor.AQUA + "You have froze " + ChatColor.RED + frozen.getName());
        }
    }
}
