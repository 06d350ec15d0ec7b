// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.inventory;

/** 36 slots; slot 0 is the one in hand. An empty slot holds type 0. */
public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	public PlayerInventory() {
		for (int i = 0; i < slots.length; i++)
			slots[i] = new ItemStack(0, 0);
	}

	public ItemStack getItemInHand() { return slots[0]; }

	public boolean contains(int typeId) {
		for (ItemStack s : slots)
			if (s.getTypeId() == typeId && s.getAmount() > 0)
				return true;
		return false;
	}

	public int firstEmpty() {
		for (int i = 0; i < slots.length; i++)
			if (slots[i].getTypeId() == 0)
				return i;
		return -1;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int i = firstEmpty();
			if (i >= 0) {
				slots[i].setTypeId(item.getTypeId());
				slots[i].setAmount(item.getAmount());
			}
		}
	}
}
