// Stand-in: LWC's plug-in.
package com.griefcraft.lwc;

import org.bukkit.plugin.Plugin;

public class LWCPlugin implements Plugin {
	private final LWC lwc = new LWC();

	public LWC getLWC() { return lwc; }
}
