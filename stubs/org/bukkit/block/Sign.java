// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.block;

/** The four lines of a sign block, read live from the block. */
public class Sign extends BlockState {
	Sign(Block block) {
		super(block);
	}

	public String getLine(int index) {
		return block.lines[index];
	}

	public String[] getLines() {
		return block.lines.clone();
	}
}
