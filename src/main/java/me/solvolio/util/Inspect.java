package me.solvolio.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Builds a six-row view of another player's inventory, armour and potion effects.
 */
public class Inspect {

    ItemManager im = new ItemManager();
    /**
     * This list is reused between calls, so it must be cleared after each inspection or effects
     * would pile up.
     */
    List<String> effects = new ArrayList<String>();
    Material bottle;



    public boolean inspectPlayer(Player player, Player sender){ //Create the inventory
        // 6*9 = 54 slots: 0-35 mirror the player's storage, 36-44 a divider row, 45-53 armour and
        // effects.
        Inventory inv = Bukkit.createInventory(null, 6*9, "Inspect " + player.getName());


        //SET HOTBAR AND MAIN INV
        inv.setContents(player.getInventory().getContents());

        //SET MIDDLE ROW OF PANES
        for(int in = 36; in < 45; in++){
            // Slots 36-44 are filled with panes to separate the copied inventory from the bottom
            // row.
            inv.setItem(in, new ItemStack(Material.STAINED_GLASS_PANE));
        }

        for(PotionEffect e : player.getActivePotionEffects()){ //Get all current effects on player
            PotionEffectType et = e.getType();
            effects.add(ChatColor.GRAY + et.getName()); //set for display
            bottle = Material.POTION; //If player has potions, display the potion
        }

        // With no active effects the lore shows NONE and an empty bottle icon instead.
        if(effects.size() == 0){ //If player has no effects
            effects.add(ChatColor.GRAY + "NONE"); //Display NONE
            bottle = Material.GLASS_BOTTLE; //If no potions, display empty bottle
        }


        // CREATE ITEMS FOR PLAYER ARMOR AND POTION EFFECTS
        ItemStack parmor = im.nameItem(Material.ARMOR_STAND, ChatColor.RED + "Player Armor");
        ItemStack peffect = im.nameItem(bottle, ChatColor.AQUA + "Potion Effects", effects);

        //SETTING ITEMS
        inv.setItem(5*9, parmor);
        inv.setItem(46, player.getInventory().getHelmet());
        inv.setItem(47, player.getInventory().getChestplate());
        inv.setItem(48, player.getInventory().getLeggings());
        inv.setItem(49, player.getInventory().getBoots());
        inv.setItem(53, peffect);



        //OPEN INSPECT INVENTORY AND CLEAR EFFECTS LIST
        sender.openInventory(inv);
        // Cleared here because the list is a field shared by every call on this instance.
        effects.clear();
        return true;
    }
}
