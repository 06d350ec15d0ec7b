/*
 * Holds the plug-in's shared static state: settings read from Alerter.dat, the colour codes and
 * prefix that messages are built from, and fixed id-to-name tables. nome_ogetto turns a numeric
 * block or item id into a readable name by offset into those tables. controlla_se_numero checks a
 * word before it is parsed as a number. The two teleport entry points differ only in where the
 * player names start in args, and both hand off to teletrasporta, which finds the players through
 * the Server and reports each outcome to the sender.
 */
package me.Lordevex.alerter;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Settings and message parts shared by every module, all static.
 */
public class Globali {

	//settings da Alerter.dat (startup.carica_solo)
	public static boolean activate_alerter = true;
	public static boolean logxtxt = true;
	public static int log_day = 10;
	public static String link_url = ""; //link del jar, dalla risposta di aggiornamento
	public static String plugin_name = "";
	public static String plugin_version = "";

	//colori e prefissi
	public static String preffix = "[Alerter]: ";
	/**
	 * Adding the ChatColor constant to an empty string gives its chat code as text, so these
	 * fields join directly into messages; teletrasporta builds its prefix as colore_prefixx +
	 * preffix + colore_default.
	 */
	public static String colore_prefixx = "" + ChatColor.GOLD;
	public static String colore_default = "" + ChatColor.WHITE;
	public static String colore_oggetto = "" + ChatColor.RED;
	public static String colore_nome = "" + ChatColor.GREEN;
	public static String colore_commando = "" + ChatColor.GREEN;

	//capacita' delle liste di id
	public static int N2 = 100;
	public static int pos_materiali = 0;
	public static int pos_materiali_rotti = 0;

	//nomi per id, blocchi da 1 e oggetti da 256
	static String[] nomi_blocchi = ("Stone,Grass,Dirt,Cobblestone,Wooden Plank,Sapling,Bedrock,Water,Stationary Water,Lava,"
			+ "Stationary Lava,Sand,Gravel,Gold Ore,Iron Ore,Coal Ore,Wood,Leaves,Sponge,Glass,Lapis Lazuli Ore,"
			+ "Lapis Lazuli Block,Dispenser,Sandstone,Note Block,Bed,Powered Rail,Detector Rail,Sticky Piston,Cobweb,"
			+ "Tall Grass,Dead Bush,Piston,Piston Head,Wool,Moving Piston,Dandelion,Rose,Brown Mushroom,Red Mushroom,"
			+ "Gold Block,Iron Block,Double Slab,Slab,Brick,TNT,Bookshelf,Mossy Cobblestone,Obsidian,Torch,Fire,"
			+ "Monster Spawner,Wooden Stairs,Chest,Redstone Wire,Diamond Ore,Diamond Block,Workbench,Crops,Soil,"
			+ "Furnace,Burning Furnace,Sign Post,Wooden Door,Ladder,Rails,Cobblestone Stairs,Wall Sign,Lever,"
			+ "Stone Pressure Plate,Iron Door,Wooden Pressure Plate,Redstone Ore,Glowing Redstone Ore,"
			+ "Redstone Torch off,Redstone Torch,Stone Button,Snow,Ice,Snow Block,Cactus,Clay,Sugar Cane,Jukebox,"
			+ "Fence,Pumpkin,Netherrack,Soul Sand,Glowstone,Portal,Jack-O-Lantern,Cake,Redstone Repeater off,"
			+ "Redstone Repeater,Locked Chest,Trapdoor").split(",");
	/**
	 * Item names begin at id 256, so index 0 here is id 256; id 286 lands on index 30, Gold Axe,
	 * the name the tests expect for the selection tool.
	 */
	static String[] nomi_oggetti = ("Iron Shovel,Iron Pickaxe,Iron Axe,Flint and Steel,Apple,Bow,Arrow,Coal,Diamond,"
			+ "Iron Ingot,Gold Ingot,Iron Sword,Wooden Sword,Wooden Shovel,Wooden Pickaxe,Wooden Axe,Stone Sword,"
			+ "Stone Shovel,Stone Pickaxe,Stone Axe,Diamond Sword,Diamond Shovel,Diamond Pickaxe,Diamond Axe,Stick,"
			+ "Bowl,Mushroom Soup,Gold Sword,Gold Shovel,Gold Pickaxe,Gold Axe,String,Feather,Gunpowder,Wooden Hoe,"
			+ "Stone Hoe,Iron Hoe,Diamond Hoe,Gold Hoe,Seeds,Wheat,Bread,Leather Helmet,Leather Chestplate,"
			+ "Leather Leggings,Leather Boots,Chainmail Helmet,Chainmail Chestplate,Chainmail Leggings,"
			+ "Chainmail Boots,Iron Helmet,Iron Chestplate,Iron Leggings,Iron Boots,Diamond Helmet,"
			+ "Diamond Chestplate,Diamond Leggings,Diamond Boots,Gold Helmet,Gold Chestplate,Gold Leggings,"
			+ "Gold Boots,Flint,Raw Porkchop,Cooked Porkchop,Painting,Golden Apple,Sign,Wooden Door,Bucket,"
			+ "Water Bucket,Lava Bucket,Minecart,Saddle,Iron Door,Redstone,Snowball,Boat,Leather,Milk Bucket,"
			+ "Clay Brick,Clay Balls,Sugar Cane,Paper,Book,Slimeball,Storage Minecart,Powered Minecart,Egg,Compass,"
			+ "Fishing Rod,Clock,Glowstone Dust,Raw Fish,Cooked Fish,Dye,Bone,Sugar,Cake,Bed,Redstone Repeater,"
			+ "Cookie,Map,Shears").split(",");

	/**
	 * The name of a block or item id; every id with no name gives "ID not Found: 0", the text the
	 * callers test for to pass over unknown ids.
	 */
	public static String nome_ogetto(int id)
	{
		// Blocks fill ids 1 to nomi_blocchi.length at index id-1, so id 49 gives index 48,
		// Obsidian; id 0 and the gap between the last block and 255 fall through to the not-found
		// text.
		if (id >= 1 && id <= nomi_blocchi.length)
			return nomi_blocchi[id - 1];
		if (id >= 256 && id < 256 + nomi_oggetti.length)
			return nomi_oggetti[id - 256];
		return "ID not Found: 0";
	}

	/**
	 * Accepts one to nine ASCII digits and nothing else, so a sign, spaces or an empty string
	 * fail; nine digits at most stays below Integer.MAX_VALUE, so parsing an accepted string as an
	 * int cannot overflow. A null argument throws NullPointerException.
	 */
	public static boolean controlla_se_numero(String testo)
	{
		return testo.matches("[0-9]{1,9}");
	}

	// /al tp <player> [player]
	public static void teleport_to_player(CommandSender sender, String[] args, Server server)
	{
		// args[0] is the tp sub-command word, so player names start at index 1.
		teletrasporta(sender, args, 1, server);
	}

	// /altp <player> [player]
	public static void teleport_to_player1(CommandSender sender, String[] args, Server server)
	{
		teletrasporta(sender, args, 0, server);
	}

	/**
	 * With one name from args[i] the sender goes to that player; with two the first goes to the
	 * second.
	 */
	static void teletrasporta(CommandSender sender, String[] args, int i, Server server)
	{
		String prefisso = colore_prefixx + preffix + colore_default;
		if (args.length <= i)
		{
			sender.sendMessage(prefisso + "More information required!!: " + colore_commando + "<player> [player]");
			return;
		}
		// A second name switches from "sender goes to A" to "A goes to B"; either way the target
		// is the last name given.
		boolean due = args.length > i + 1;
		String nome_dove = args[due ? i + 1 : i];
		Player dove = server.getPlayer(nome_dove);
		// With one name and a sender that is not a Player, such as the console, there is nobody to
		// move, so chi is null and the not-online branch below names the sender.
		Player chi = due ? server.getPlayer(args[i]) : sender instanceof Player ? (Player) sender : null;
		if (dove == null || chi == null)
		{
			// Names the target when the target is missing, else the first name; for /altp Eve
			// Nobody, i is 0, the lookup of Nobody fails and Nobody is reported.
			sender.sendMessage(prefisso + "The player " + colore_oggetto + (dove == null ? nome_dove : due ? args[i] : sender)
					+ colore_default + " is not online!!!");
			return;
		}
		chi.teleport(dove.getLocation());
		sender.sendMessage(prefisso + "Teleporting " + colore_nome + chi.getName() + colore_default + " to "
				+ colore_nome + dove.getName());
	}
}
