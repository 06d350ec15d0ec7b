// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** One block of a world: type id, data byte and, for signs, four lines. */
public class Block {
	private final World world;
	private final int x, y, z;
	private int typeId;
	private byte data;
	final String[] lines = { "", "", "", "" };

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public int getTypeId() { return typeId; }
	public Material getType() { return new Material(typeId); }
	public byte getData() { return data; }
	public void setData(byte data) { this.data = data; }

	public boolean setTypeId(int typeId) {
		this.typeId = typeId;
		return true;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getFace(BlockFace face) {
		return world.getBlockAt(x + face.modX, y + face.modY, z + face.modZ);
	}

	/** A sign post (63) or wall sign (68) gives a Sign, any other block a plain state. */
	public BlockState getState() {
		return typeId == 63 || typeId == 68 ? new Sign(this) : new BlockState(this);
	}

	/** The host writes a sign's text; a block that stops being a sign keeps none. */
	public void setLines(String[] text) {
		for (int i = 0; i < 4; i++)
			lines[i] = i < text.length && text[i] != null ? text[i] : "";
	}
}
