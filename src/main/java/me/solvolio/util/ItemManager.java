package me.solvolio.util;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds display items for the plugin's tools and menus: every form ends in the ItemStack/List one,
 * which sets the display name and lore on the item's meta.
 */
public class ItemManager {

    public ItemStack nameItem(Material material, String name) {
        return nameItem(new ItemStack(material), name, (List<String>) null);
    }

    public ItemStack nameItem(Material material, String name, String lore) {
        return nameItem(new ItemStack(material), name, lore);
    }

    public ItemStack nameItem(Material material, String name, List<String> lore) {
        return nameItem(new ItemStack(material), name, lore);
    }

    public ItemStack nameItem(ItemStack item, String name, String lore) {
        return nameItem(item, name, Arrays.asList(lore));
    }

    public ItemStack nameItem(ItemStack item, String name, List<String> lore) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }
}
