/*
 * Plugin entry point that wires the rest of the code together and cleans up on shutdown. On enable
 * it prepares the config file, registers the event listeners, binds each command name to its
 * executor, and makes sure a UserData folder exists in the data folder. On disable it restores
 * every player still listed in StaffModeCmd's static staff-mode list through
 * StaffModeCmd.removeStaffMode. Config comes first because StaffChatCmd and StaffModeCmd read
 * getConfig in their constructors.
 */
package me.solvolio;

import java.io.File;

import me.solvolio.commands.AddNoteCmd;
import me.solvolio.commands.BanCmd;
import me.solvolio.commands.CPSTestCmd;
import me.solvolio.commands.CheckReportsCmd;
import me.solvolio.commands.ClearChat;
import me.solvolio.commands.FreezePlayerCmd;
import me.solvolio.commands.InspectPlayerCmd;
import me.solvolio.commands.LookupCmd;
import me.solvolio.commands.MountCmd;
import me.solvolio.commands.RandomTeleportCmd;
import me.solvolio.commands.ReportCmd;
import me.solvolio.commands.ResetPlayerFileCmd;
import me.solvolio.commands.ShowNotesCmd;
import me.solvolio.commands.StaffChatCmd;
import me.solvolio.commands.StaffModeCmd;
import me.solvolio.commands.ToggleAlertsCmd;
import me.solvolio.commands.VanishCmd;
import me.solvolio.commands.WarnCmd;
import me.solvolio.commands.XrayFinderCmd;
import me.solvolio.events.BlockPlace;
import me.solvolio.events.ChatEvent;
import me.solvolio.events.CheckBanned;
import me.solvolio.events.ChestInteraction;
import me.solvolio.events.DiamondAlert;
import me.solvolio.events.Disconnect;
import me.solvolio.events.InventoryClick;
import me.solvolio.events.Join;
import me.solvolio.events.MoveEvent;
import me.solvolio.events.ReportInvClick;
import me.solvolio.events.RightClick;
import me.solvolio.events.RightClickPlayer;
import me.solvolio.events.RightClickTest;
import me.solvolio.util.PlayerDataFiles;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffMode extends JavaPlugin {

	@Override
	public void onEnable() {
		// saveDefaultConfig writes the bundled config.yml only when none exists yet, so
		// server-side edits survive restarts.
		registerConfig();
		registerEvents();
		registerCommands();
		try {
			// mkdirs also creates the plugin data folder if it is missing; the exists check skips
			// the call when the folder is already there.
			File userfiles = new File(getDataFolder() + File.separator + "UserData");
			if (!userfiles.exists()) {
				userfiles.mkdirs();
			}
		}
		catch (SecurityException e) {
			// A SecurityException from the file checks is only printed, and enabling carries on
			// with the commands and listeners already registered.
			e.printStackTrace();
		}
	}

	@Override
	public void onDisable() {
		// A player is restored only if they pass both checks: they hold the staffmode permission
		// and their name is in the list.
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.hasPermission("staffmodeplus.staffmode")) {
				if (StaffModeCmd.staffmode.contains(p.getName())) {
					StaffModeCmd.removeStaffMode(p);
				}
			}
		}
	}

	public void registerCommands() {
		// Each command name must be declared in plugin.yml; for an undeclared name getCommand
		// returns null and this chained call throws.
		getCommand("staffchat").setExecutor(new StaffChatCmd(this));
		getCommand("staffmode").setExecutor(new StaffModeCmd(this));
		getCommand("clearchat").setExecutor(new ClearChat());
		getCommand("inspect").setExecutor(new InspectPlayerCmd());
		getCommand("freeze").setExecutor(new FreezePlayerCmd());
		getCommand("lookup").setExecutor(new LookupCmd(this));
		getCommand("vanish").setExecutor(new VanishCmd());
		getCommand("cpstest").setExecutor(new CPSTestCmd(this));
		getCommand("randomteleport").setExecutor(new RandomTeleportCmd());
		getCommand("xrayfinder").setExecutor(new XrayFinderCmd());
		getCommand("report").setExecutor(new ReportCmd(this));
		getCommand("reports").setExecutor(new CheckReportsCmd());
		getCommand("reset").setExecutor(new ResetPlayerFileCmd());
		getCommand("warn").setExecutor(new WarnCmd(this));
		getCommand("mount").setExecutor(new MountCmd());
		getCommand("alerts").setExecutor(new ToggleAlertsCmd());
		getCommand("addnote").setExecutor(new AddNoteCmd());
		getCommand("notes").setExecutor(new ShowNotesCmd());
		getCommand("ban").setExecutor(new BanCmd());
	}

	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new ChatEvent(this), this);
		pm.registerEvents(new Disconnect(), this);
		pm.registerEvents(new RightClick(this), this);
		pm.registerEvents(new RightClickPlayer(this), this);
		pm.registerEvents(new InventoryClick(), this);
		pm.registerEvents(new BlockPlace(), this);
		pm.registerEvents(new ChestInteraction(this), this);
		pm.registerEvents(new RightClickTest(), this);
		pm.registerEvents(new PlayerDataFiles(this), this);
		pm.registerEvents(new ReportInvClick(this), this);
		pm.registerEvents(new Join(), this);
		pm.registerEvents(new DiamondAlert(), this);
		pm.registerEvents(new MoveEvent(this), this);
		pm.registerEvents(new CheckBanned(), this);
	}

	public void registerConfig() {
		FileConfiguration config = this.getConfig();
		// copyDefaults(true) fills in any key missing from the loaded config with the bundled
		// default value.
		config.options().copyDefaults(true);
		this.saveDefaultConfig();
	}

}
