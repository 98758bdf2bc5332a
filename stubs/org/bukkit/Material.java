// Stand-in for the Bukkit API: only the block types the plug-in names.
package org.bukkit;

public enum Material {
	LOG, LOG_2, DIRT, MYCEL, GRASS, CROPS, CARROT, POTATO, SUGAR_CANE_BLOCK
}
