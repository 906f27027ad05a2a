/*
 * Holds a sign position as a world name and x, y, z doubles together with the owner's name.
 * PayPulse builds one from each map entry when saving and from each file entry when loading.
 */
package Objects;

import java.io.Serializable;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocBundle implements Serializable {
	private static final long serialVersionUID = 3809606631232730222L;
	private final String worldname;
	private final String owner;
	private final double x;
	private final double y;
	private final double z;
	

	
	public LocBundle(Location loc, String owner) {
		this.owner = owner;
		this.x = loc.getX();
		this.y = loc.getY();
		this.z = loc.getZ();
		this.worldname = loc.getWorld().getName();
	}

	
	public LocBundle(double x, double y, double z, String worldname, String owner) {

		this.x = x;
		this.y = y;
		this.z = z;
		this.worldname = worldname;
		this.owner = owner;

	}

	/**
	 * Looks the world up by name each time this is called, rather than keeping a World reference.
	 */
	public Location unpack() {
		return new Location(Bukkit.getWorld(worldname), x, y, z);
	}

	public String getWorld() {
		return this.worldname;
	}

	public String getOwner() {
		return this.owner;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	
	

}
