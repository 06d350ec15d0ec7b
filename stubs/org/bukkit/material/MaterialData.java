// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.material;

public class MaterialData {
	private final int typeId;
	private final byte data;

	public MaterialData(int typeId, byte data) {
		this.typeId = typeId;
		this.data = data;
	}

	public byte getData() { return data; }

	/** A wall sign (68) names its facing from its data: 2 EAST, 3 WEST, 4 NORTH, 5 SOUTH. */
	@Override
	public String toString() {
		String[] facing = { "", "", "EAST", "WEST", "NORTH", "SOUTH" };
		if (typeId == 68 && data >= 2 && data <= 5)
			return "WALL_SIGN facing " + facing[data];
		return typeId + "(" + data + ")";
	}
}
