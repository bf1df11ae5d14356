/*
 * Dispatches a staff member's right click on another player while in staff mode. The held item's
 * stripped display name is matched against the configured freeze, inspect, lookup and CPS test
 * tool names, and each permitted match acts on the clicked player. The CPS test puts the clicked
 * player's name into CPS.cps with a count of zero and schedules a CPS task to run 200 ticks later.
 * RightClickTest adds to that count in the meantime.
 */
package me.solvolio.events;

import me.solvolio.StaffMode;
import me.solvolio.commands.StaffModeCmd;
import me.solvolio.util.CPS;
import me.solvolio.util.Inspect;
import me.solvolio.util.Lookup;
import me.solvolio.util.Toggle;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class RightClickPlayer implements Listener
{
	FileConfiguration config;
	/**
	 * A single Inspect instance is reused for every inspection this listener opens.
	 */
	Inspect inspect = new Inspect();
	
	StaffMode plugin;
	
	public RightClickPlayer(StaffMode instance)
	{
		config = instance.getConfig();
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerClicked(PlayerInteractEntityEvent e)
	{
		Player player = e.getPlayer();
		
		// Clicks on entities that are not players return before the cast.
		if (!(e.getRightClicked() instanceof Player)) return;
		Player clicked = (Player) e.getRightClicked();
		ItemStack item = player.getItemInHand();
		
		if (StaffModeCmd.staffmode.contains(player.getName()))
		{
			if (item.getType() == Material.AIR || item == null || item.getItemMeta().getDisplayName() == null)
			{
				return;
			}
			else
			{
				String freezeName = ChatColor.stripColor(config.getString("FreezeObject.DisplayName"));
				String inspectName = ChatColor.stripColor(config.getString("InspectObject.DisplayName"));
				String lookupName = ChatColor.stripColor(config.getString("LookupObject.DisplayName"));
				String cpsTestName = ChatColor.stripColor(config.getString("CPSTestObject.DisplayName"));
				
				// Each check below is separate, so an item whose name fits several configured
				// names runs each of those tools.
				String itemName = ChatColor.stripColor(item.getItemMeta().getDisplayName());
				/*
				 * 
				 * FREEZE
				 *  
				 */
				if (freezeName.contains(itemName))
				{
						if (player.hasPermission("staffmodeplus.freeze"))
						{
							Toggle.toggleFreezeOnPlayer(player, clicked);
						}
						else
						{
							player.sendMessage(ChatColor.RED + "You don't have permission!");
						}
				}
				/*
				 * 
				 * INSPECT
				 * 
				 */
				if (inspectName.contains(itemName))
				{
					if (player.hasPermission("staffmodeplus.inspect"))
					{
						inspect.inspectPlayer(clicked, player);
					}
					else
					{
						player.sendMessage(ChatColor.RED + "You don't have permission!");
					}
				}
				/*
				 * 
				 * LOOKUP
				 * 
				 */
				if (lookupName.contains(itemName))
				{
					if (player.hasPermission("staffmodeplus.lookup"))
					{
						new Lookup(plugin, clicked, player);
					}
					else
					{
						player.sendMessage(ChatColor.RED + "You don't have permission!");
					}
				}
				/*
				 * 
				 * CPS TEST
				 * 
				 */
				if (cpsTestName.contains(itemName))
				{
					if (player.hasPermission("staffmodeplus.cpstest"))
					{
						// An existing entry means a test is already running on that player, and a
						// second test is refused so the counts do not mix.
						if (CPS.cps.containsKey(clicked.getName()))
						{
							player.sendMessage(ChatColor.WHITE + clicked.getName() + ChatColor.RED + " is already being tested. Try again later!");
							return;
						}
						else{
							CPS.cps.put(clicked.getName(), 0.0f);
							player.sendMessage(ChatColor.AQUA + "A CPS Test has been started on " + ChatColor.GRAY + clicked.getName() + "...");
							
							// At the normal 20 ticks per second, 200 ticks is ten seconds.
							new CPS(plugin, clicked, player).runTaskLater(plugin, 200L);
						}
					}
					else
					{
						player.sendMessage(ChatColor.RED + "You don't have permission!");
					}
				}

			}
		}

		
	}
}
