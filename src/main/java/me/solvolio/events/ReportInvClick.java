/*
 * Runs a two-step report review through menus. A click on an item in the Reports menu picks that
 * report and opens a Confirm Report menu showing its target and reason. A click on Confirm or Deny
 * there removes the picked report from Report.reports, and Confirm also raises the target's
 * Reports.confirmed count in their data file. Between the two clicks, the picked item and its
 * target are kept under the staff member's name in chosen and target.
 */
package me.solvolio.events;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import me.solvolio.StaffMode;
import me.solvolio.util.ItemManager;
import me.solvolio.util.PlayerDataFiles;
import me.solvolio.util.Report;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ReportInvClick implements Listener
{
	ItemManager im = new ItemManager();
	StaffMode plugin;
	
	/**
	 * The chosen report and target are kept between the two clicks, for each staff member by name.
	 */
	ItemStack report;
	HashMap<String, ItemStack> chosen = new HashMap<String, ItemStack>();
	HashMap<String, OfflinePlayer> target = new HashMap<String, OfflinePlayer>();
	
	public ReportInvClick(StaffMode instance)
	{
		plugin = instance;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		Player player = (Player) e.getWhoClicked();
		ItemStack item = e.getCurrentItem();
		
		if (e.getInventory().getName().equalsIgnoreCase("Reports"))
		{
			// Empty slots are ignored, and the click is left uncancelled.
			if (item == null || item.getType() == Material.AIR)
			{
				return;
			}
			else
			{
				e.setCancelled(true);
				// A click in the staff member's own inventory below the menu chooses no report.
				if (e.getRawSlot() >= e.getInventory().getSize()) return;
				// Stored before the menu is replaced, because the Confirm step reads it back under
				// the same staff name.
				chosen.put(player.getName(), item);
				
				String reason = "";
				
				// The target is found from the item's display name with colours removed, and may be
				// offline.
				target.put(player.getName(), Bukkit.getOfflinePlayer(ChatColor.stripColor(item.getItemMeta().getDisplayName())));
				
				// If several lore lines contain Reason, the last one wins; 'Reason: hacking' gives
				// 'hacking'. With no such line, the reason stays empty.
				for (String s : item.getItemMeta().getLore())
				{
					if (s.contains("Reason"))
					{
						reason = s.replace("Reason: ", "");
					}
				}
				
				player.closeInventory();
				// The 27 slots form three rows: the report goes in slot 4 at the top middle, with
				// Confirm at 10 and Deny at 16 in the middle row.
				Inventory inv = Bukkit.createInventory(null, 27, "Confirm Report");
				
				report = im.nameItem(Material.DIAMOND, ChatColor.RED + target.get(player.getName()).getName(), ChatColor.GRAY + reason);
				
				// In the legacy wool colour values, data 5 is lime and 14 is red.
				ItemStack greenwool = new ItemStack(Material.WOOL, 1, (short) 5);
				ItemStack redwool = new ItemStack(Material.WOOL, 1, (short) 14);
				
				ItemStack confirm = im.nameItem(greenwool, ChatColor.GREEN + "Confirm Report", ChatColor.GRAY + "Click this to confirm the report!");
				ItemStack deny = im.nameItem(redwool, ChatColor.RED + "Deny Report",  ChatColor.GRAY + "Click this to deny the report!");
				
				inv.setItem(4, report);
				inv.setItem(10, confirm);
				inv.setItem(16, deny);
				
				player.openInventory(inv);
			}
		}
		if (e.getInventory().getName().equalsIgnoreCase("Confirm Report"))
		{
			e.setCancelled(true);
			
			// Clicks on empty slots, or in the player's own inventory below the menu, do nothing
			// but stay cancelled.
			if (item == null || item.getType() == Material.AIR || e.getRawSlot() >= e.getInventory().getSize())
			{
				return;
			}
			
			// Both lookups use the target stored by the first click, and dFile is where the
			// updated data is saved.
			File dFile = PlayerDataFiles.getDFile(target.get(player.getName()));
			FileConfiguration playerData = PlayerDataFiles.getPlayerData(target.get(player.getName()));
			
			if (item.getItemMeta().getDisplayName().contains("Confirm"))
			{
				Report.reports.remove(chosen.get(player.getName()));
				
				player.closeInventory();
				player.sendMessage(ChatColor.GREEN + "Report Accepted");
				
				// A missing count reads as 0, so the first confirmed report stores 1.
				playerData.set("Reports.confirmed", playerData.getInt("Reports.confirmed") + 1);
				playerData.options().copyDefaults(true);
				
				try {playerData.save(dFile);} catch (IOException e1) {e1.printStackTrace();}
			}
			if (item.getItemMeta().getDisplayName().contains("Deny"))
			{
				Report.reports.remove(chosen.get(player.getName()));
				
				player.closeInventory();
				player.sendMessage(ChatColor.RED + "Report Denied");
			}
		}
	}
}
