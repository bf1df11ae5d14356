package me.solvolio.events;

import me.solvolio.util.PlayerDataFiles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Alerts staff when diamond ore is broken, first counting ore in a cube around the block.
 */
public class DiamondAlert implements Listener
{
	@EventHandler
	public void onBreak(BlockBreakEvent e)
	{
		Block block = e.getBlock();
		
		// Only diamond ore triggers the alert.
		if (block.getType() == Material.DIAMOND_ORE)
		{
			Location location = block.getLocation();
						
			int ores = 0;
			// Radius 5 covers an 11 by 11 by 11 cube, 1331 blocks including the broken one.
			int radius = 5;
			// Counts diamond ore within the radius around the broken block.
			for (int x = location.getBlockX() - radius; x <= location.getX() + radius; x++)
			{
				for (int y = location.getBlockY() - radius; y <= location.getY() + radius; y++)
				{
					for (int z = location.getBlockZ() - radius; z <= location.getZ() + radius; z++)
					{
						if (block.getWorld().getBlockAt(x, y, z).getType() == Material.DIAMOND_ORE)
						{
							ores++;
						}
					}
				}
			}
		
			// The broken block is still ore when this event fires, so the count includes it.
			if (!(ores <= 0))
			{
				// If for sending a message to all players who have the permission and have alerts on
				for (Player player : Bukkit.getOnlinePlayers())
				{
					if (player.hasPermission("staffmodeplus.alerts"))
					{
						PlayerDataFiles.getDFile(player);
						FileConfiguration playerData = PlayerDataFiles.getPlayerData(player);
						
						// Alerts go only to staff whose player file has SeeAlerts set to true.
						if (playerData.getBoolean("SeeAlerts") == true)
						{
							player.sendMessage(e.getPlayer().getName() + " just mined a diamond!");
						}
					}
				}
			}
		}
	}
}
