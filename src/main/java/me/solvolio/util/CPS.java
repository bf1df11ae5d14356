/*
 * Reports the result of a click-rate test to the staff member who asked for it. The static cps map
 * holds a running click total for each target name. When this task runs, it divides that total by
 * 10, fills the CPSTestMessage template from config, sends it to the sender, and clears the entry.
 */
package me.solvolio.util;

import java.util.HashMap;

import me.solvolio.StaffMode;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class CPS extends BukkitRunnable {


    Player target;
    Player sender;
    StaffMode plugin;
    public static HashMap<String, Float> cps = new HashMap<>();

    public CPS(StaffMode plugin, Player target, Player sender) {
        this.sender = sender;
        this.target = target;
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // If the target has no entry in cps, get returns null and unboxing it throws. For example,
        // a total of 57 gives 5.7.
        float perSecond = cps.get(target.getName()) / 10;
        float total = cps.get(target.getName());

        String message = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(
                "CPSTestMessage").replace("{Player}", target.getName()).replace(
                "{CPS}", String.valueOf(perSecond)).replace("{Total}", String.valueOf(total)));

        sender.sendMessage(message);

        // Removing the entry makes the next test for this target start again from no total.
        cps.remove(target.getName());
    }
}
