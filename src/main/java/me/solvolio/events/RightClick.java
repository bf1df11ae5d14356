/*
 * Handles right clicks by players in staff mode who hold a tool item. The item's display name,
 * with colours stripped, is matched against the names configured for the random teleport and xray
 * finder tools. A permitted match teleports the staff member to a random other online player, or
 * to a random other player below Y 20. Right clicks on chests return early, so chests open
 * normally.
 */
package me.solvolio.events;

import java.util.Random;

import me.solvolio.StaffMode;
import me.solvolio.commands.StaffModeCmd;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class RightClick implements Listener
{

	FileConfiguration config;
	
	public RightClick(StaffMode instance)
	{
		config = instance.getConfig();
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e)
	{
		// RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK pass this check, while left clicks and physical
		// actions return here.
		if (!e.getAction().name().contains("RIGHT_CLICK")) return;
			
		Player player = e.getPlayer();
		ItemStack item = e.getPlayer().getItemInHand();
		
		if (StaffModeCmd.staffmode.contains(player.getName()))
		{
			// Right clicking a chest is left alone so staff can open it.
			if (e.getClickedBlock() != null)
			{
				if (e.getClickedBlock().getType().equals(Material.CHEST) || e.getClickedBlock().getType().equals(Material.TRAPPED_CHEST))
					return;
			}
				
			
			// An empty hand or an item without a display name is no tool.
			if (item.getType() == Material.AIR || item.getItemMeta().getDisplayName() == null) return;
			
			// A match means the configured name contains the item's name, so a configured 'Random
			// Teleport' matches an item named either 'Random Teleport' or 'Teleport'.
			String rtpName = ChatColor.stripColor(config.getString("RandomTeleportObject.DisplayName"));
			String xrayFinderName = ChatColor.stripColor(config.getString("XrayFinderObject.DisplayName"));
			
			String itemName = ChatColor.stripColor(item.getItemMeta().getDisplayName());
			
			/*
			 * 
			 * RANDOM TELEPORT
			 *   
			 */
			if (rtpName.contains(itemName))
			{
				if (player.hasPermission("staffmodeplus.rtp"))
				{
					getPlayer(player);
				}
				else
				{
					player.sendMessage(ChatColor.RED + "You don't have permission!");
				}
			}
			/*
			 * 
			 * XRAY FINDER
			 *   
			 */
			if (xrayFinderName.contains(itemName))
			{
				if (player.hasPermission("staffmodeplus.xrayfinder"))
				{
					getPlayerUnder20(player);
				}
				else
				{
					player.sendMessage(ChatColor.RED + "You don't have permission!");
				}
			}
		}
	}
	/**
	 * Draws a random online player and retries by recursion until the pick is not the caller. The
	 * size check requires at least two players online: the caller and one other.
	 */
	public static void getPlayer(Player player)
	{
		
		Random random = new Random();
		Player randomplayer = (Player) Bukkit.getOnlinePlayers().toArray()[random.nextInt(Bukkit.getOnlinePlayers().size())];
		
		if(Bukkit.getOnlinePlayers().size() < 2)
		{
			player.sendMessage(ChatColor.RED + "No player found! Try again once another player joins!");
		}
		else
		{
			if(randomplayer == player)
			{
				getPlayer(player);
				return;
			}
			player.teleport(randomplayer);
		}
	}
	/**
	 * First counts other players below Y 20 and stops with a message if there are none. Otherwise
	 * it redraws by recursion until the pick is another player under Y 20, so a player at Y 12
	 * qualifies and one at Y 20 does not.
	 */
	public static void getPlayerUnder20(Player player)
	{
		Random random = new Random();
		int playersUnder = 0;
		
		Player randomplayer = (Player) Bukkit.getOnlinePlayers().toArray()[random.nextInt(Bukkit.getOnlinePlayers().size())];
		
		if(Bukkit.getOnlinePlayers().size() < 2)
		{
			player.sendMessage(ChatColor.RED + "No player found under Y =20! Try again later!");
		}
		else
		{
			for (Player p : Bukkit.getOnlinePlayers())
			{
				if (p != player && p.getLocation().getY() < 20)
				{
					playersUnder++;
				}
			}
			if (playersUnder == 0) 
			{
				player.sendMessage(ChatColor.RED + "No player found under Y =20! Try again later!");
				return;
			}
			else 
			{
				
				if(randomplayer == player)
				{
					getPlayerUnder20(player);
					return;
				}
				if(randomplayer.getLocation().getY() >= 20)
				{
					getPlayerUnder20(player);
					return;
				}
				player.teleport(randomplayer);
			}
		}
	}
}
