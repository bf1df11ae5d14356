/*
 * Reroutes chat from players listed in StaffChatCmd.staffchat: the public message is cancelled,
 * and its text is sent under the configured prefix only to online players who hold the staff chat
 * permission.
 */
package me.solvolio.events;

import me.solvolio.StaffMode;
import me.solvolio.commands.StaffChatCmd;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener
{
	FileConfiguration config;
	
	public ChatEvent(StaffMode instance)
	{
		config = instance.getConfig();
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e)
	{
		Player player = e.getPlayer();
		

		if (StaffChatCmd.staffchat.contains(player.getName()))
		{
			// Cancelling stops the normal broadcast, so the sender sees their own message only if
			// they also hold the permission.
			e.setCancelled(true);
			for (Player p : Bukkit.getOnlinePlayers())
			{
				if (p.hasPermission("staffmodeplus.staffchat"))
				{
					// The '&' codes in StaffChatPrefix become colours, so a prefix of '&c[Staff]'
					// shows as a red '[Staff]'.
					String prefix = (ChatColor.translateAlternateColorCodes('&', config.getString("StaffChatPrefix")));
					p.sendMessage(prefix + " " + ChatColor.WHITE + player.getName() + ": " + ChatColor.AQUA + e.getMessage());
				}
			}
		}
	}
}
