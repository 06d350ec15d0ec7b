/*
 * Enforces sign-based locks on chests, furnaces, dispensers, levers, doors and trapdoors. A sign
 * whose first line contains [PRIVATE] locks the block it sits by, and its other three lines name
 * the players or bracketed groups allowed through. The interaction and break handlers locate that
 * sign with cartello_presente1, pass its lines to permessi_cesta, and cancel the event with a
 * message when the player is refused. The find_object family, built on oggetti_da_proteggere and
 * cartello_presente, checks whether a location has a protectable block nearby and whether that
 * block already carries a private sign. Static state links the calls: oggetto holds the last
 * protectable type id seen, which the bypass message reports, and errore_cartello holds a failure
 * code that errorelinea3 and errorelinea4 turn into text.
 */
package me.Lordevex.object;

import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.material.Door;

public class protect_object{
	
	/**
	 * Chat colours used to build the message strings below. Those strings are concatenated during
	 * class initialisation, so changing one of these fields later does not alter messages that are
	 * already built.
	 */
	static ChatColor  Colore_avviso = ChatColor.BLUE;
	static ChatColor  Colore_green = ChatColor.GREEN;
	static ChatColor Colore_red = ChatColor.RED;
	static ChatColor  colore_oggetto = ChatColor.RED;
	static ChatColor  colore_nome = ChatColor.GREEN;
	static ChatColor  colore_default = ChatColor.WHITE;
	static ChatColor  colore_prefixx = ChatColor.GOLD;
	
	
	/**
	 * Master switch read only by player_interact_object: when false, no interaction is cancelled.
	 * The break handlers do not read it.
	 */
	static boolean protect_object = true;
	/**
	 * Permission node that permessi_cesta passes to Alerter.permissions; a player holding it, like
	 * an operator, is admitted past any lock and told so.
	 */
	static String permissions_object_bypass = "alerter.object.bypass";
	static String alerter_op = "alerter.all.op";
	
	public static boolean activate_sign = true;
	
	
	/**
	 * Common prefix for every message: the gold Globali.preffix followed by yellow and white
	 * codes. Globali.preffix is read once, when this class initialises, and later changes to it do
	 * not reach these messages.
	 */
	static String  prefixx_cesta = ""+colore_prefixx+Globali.preffix+ChatColor.YELLOW+colore_default;
	/**
	 * Ends with "this " so that a caller can append the object's name.
	 */
	public static String  frase_create_sign = ""+prefixx_cesta+Colore_green+"You have lock this ";
	
	/**
	 * Refusal messages, one per kind of guarded object, sent by the handlers below when
	 * permessi_cesta returns false.
	 */
	static String  frase_cesta_open = ""+prefixx_cesta+Colore_red+"You don't have permissions to open this "+ChatColor.GOLD+"chest";
	static String  frase_cesta_destroy = ""+prefixx_cesta+Colore_red+"You don't have permissions to destroy this "+ChatColor.GOLD+"chest";
	static String  frase_cesta_destroy_sign = ""+prefixx_cesta+Colore_red+"You don't have permissions to destroy this "+ChatColor.GOLD+"sign";
	/**
	 * permessi_cesta appends the gold object name returned by Globali.nome_ogetto(oggetto) to this
	 * text.
	 */
	static String  frase_bypass = ""+prefixx_cesta+Colore_red+"You have bypass the protection of this ";
	static String  frase_door_open = ""+prefixx_cesta+Colore_red+"You don't have permissions to open this "+ChatColor.GOLD+"door";
	
	/**
	 * Sent by distruggi_blocco: the first when the broken block has a locked door resting on it,
	 * the second when it sits beside a locked trapdoor.
	 */
	static String  frase_blocco_porta = ""+prefixx_cesta+Colore_red+"You don't have permissions to destroy block under a protected door";
	static String  frase_blocco_porta1 = ""+prefixx_cesta+Colore_red+"You don't have permissions to destroy block near a protected trapdoor";
	static String  frase_forno_open = ""+prefixx_cesta+Colore_red+"You don't have permissions to open this "+ChatColor.GOLD+"furnace";
	static String  frase_dispenser_open = ""+prefixx_cesta+Colore_red+"You don't have permissions to open this "+ChatColor.GOLD+"dispenser";
	static String  frase_pulsante_uso = ""+prefixx_cesta+Colore_red+"You don't have permissions to use this "+ChatColor.GOLD+"lever";
	static String  frase_trapdoor_open = ""+prefixx_cesta+Colore_red+"You don't have permissions to open this "+ChatColor.GOLD+"door";
	
	
	
	/**
	 * Last lookup failure code. 1 is set when cartello_presente finds a [PRIVATE] sign on the
	 * object, and 2 when oggetti_da_proteggere matches no protectable type. It keeps its value
	 * between calls until one of those methods overwrites it.
	 */
	public static int errore_cartello = 0;
	/**
	 * Type id of the most recently clicked or matched block. player_interact_object and
	 * oggetti_da_proteggere write it; permessi_cesta names it in the bypass message and then sets
	 * it back to -1.
	 */
	public static int oggetto = -1;
	
	
	
	/**
	 * Turns errore_cartello into a third sign line. Code 1 gives "Other sign", code 2 gives "No
	 * object to", and any other value gives an empty string. Read together with errorelinea4, code
	 * 2 produces "No object to" and then "protect found".
	 */
	public static String errorelinea3()
	{
		if(errore_cartello==1)
			return "Other sign";
		if(errore_cartello==2)
			return "No object to";
		else
			return "";
	}
	/**
	 * Companion to errorelinea3 for the fourth line, driven by the same errore_cartello code.
	 */
	public static String errorelinea4()
	{
		if(errore_cartello==1)
			return "FOUND";
		if(errore_cartello==2)
			return "protect found";
		else
			return "";
	}
	
	
	/**
	 * Guards clicks on lockable blocks. The if/else-if chain runs only the first branch that
	 * matches the clicked type id and action. That branch finds the nearest [PRIVATE] sign through
	 * cartello_presente1 and cancels the event with a type-specific message when permessi_cesta
	 * refuses. When a player is allowed to use a door, the handler also brings a neighbouring door
	 * leaf into step through apri_porta. Clicks that return no block are ignored.
	 */
	public static void player_interact_object(PlayerInteractEvent event)
	{

		if(event.getClickedBlock() != null  )
		{	
			if(protect_object)
			{
				World world = event.getPlayer().getWorld();
				Block blockPosition1;
				Location posizione_blocco = event.getClickedBlock().getLocation();
				// Integer block coordinates of the clicked block, reused for the neighbour probes
				// in the door branch. Block locations lie on whole numbers, so the cast changes no
				// value.
				int X=(int)posizione_blocco.getX();
				int Y=(int)posizione_blocco.getY();
				int Z=(int)posizione_blocco.getZ();
				// Recorded before any check, so that a bypass message from permessi_cesta can name
				// this block.
				oggetto = event.getClickedBlock().getTypeId();
			
				// A chest (54) is guarded only on right-click, while type 324 reacts to left and
				// right clicks. Both share the chest refusal message.
				if(((event.getClickedBlock().getTypeId() == 54) && (event.getAction() == Action.RIGHT_CLICK_BLOCK) || // CESTA
						(event.getClickedBlock().getTypeId() == 324) && (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_BLOCK)) )// PORTA
					{
						blockPosition1 = event.getPlayer().getWorld().getBlockAt((int)posizione_blocco.getX(), (int)posizione_blocco.getY(), (int)posizione_blocco.getZ());
						// Returns a fresh String_multy whose fields stay untouched by the search
						// when no private sign is found. For that reason the [PRIVATE] test is
						// repeated on riga0 before permissions are checked.
						String_multy stringa = cartello_presente1(blockPosition1, event.getPlayer().getWorld());
						// The match ignores case and may sit anywhere in the first line, so
						// "[private]" and "Box [Private]" both lock the block.
						if(stringa.riga0.toUpperCase().contains("[PRIVATE]"))
						{	
							if (!permessi_cesta(event.getPlayer().getServer(),stringa ,event.getPlayer()))
							{
								event.setCancelled(true);
								event.getPlayer().sendMessage(frase_cesta_open);	 
							}
						}
					}	
				else if(((event.getClickedBlock().getTypeId() == 61) && (event.getAction() == Action.RIGHT_CLICK_BLOCK) || //FORNO
						(event.getClickedBlock().getTypeId() == 62) && (event.getAction() == Action.RIGHT_CLICK_BLOCK)) )// FORNO
				{
					blockPosition1 = event.getPlayer().getWorld().getBlockAt((int)posizione_blocco.getX(), (int)posizione_blocco.getY(), (int)posizione_blocco.getZ());
					String_multy stringa = cartello_presente1(blockPosition1, event.getPlayer().getWorld());
					if(stringa.riga0.toUpperCase().contains("[PRIVATE]"))
					{	
						if (!permessi_cesta(event.getPlayer().getServer(),stringa ,event.getPlayer()))
						{
							event.setCancelled(true);
							event.getPlayer().sendMessage(frase_forno_open);	 
						}
					}
				}
				else if(((event.getClickedBlock().getTypeId() == 23) && (event.getAction() == Action.RIGHT_CLICK_BLOCK) ))// DISPENSER
				{
					blockPosition1 = event.getPlayer().getWorld().getBlockAt((int)posizione_blocco.getX(), (int)posizione_blocco.getY(), (int)posizione_blocco.getZ());
					String_multy stringa = cartello_presente1(blockPosition1, event.getPlayer().getWorld());
					if(stringa.riga0.toUpperCase().contains("[PRIVATE]"))
					{	
						if (!permessi_cesta(event.getPlayer().getServer(),stringa ,event.getPlayer()))
						{
							event.setCancelled(true);
							event.getPlayer().sendMessage(frase_dispenser_open);	 
						}
					}
				}
				else if(((event.getClickedBlock().getTypeId() == 69) && (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_BLOCK) ))// LEVA
				{
					blockPosition1 = event.getPlayer().getWorld().getBlockAt((int)posizione_blocco.getX(), (int)posizione_blocco.getY(), (int)posizione_blocco.getZ());
					String_multy stringa = cartello_presente1(blockPosition1, event.getPlayer().getWorld());
					if(stringa.riga0.toUpperCase().contains("[PRIVATE]"))
					{	
						if(!permessi_cesta(event.getPlayer().getServer(),stringa ,event.getPlayer()))
						{
							event.setCancelled(true);
							event.getPlayer().sendMessage(frase_pulsante_uso);	
						}
					}
					
				}
				else if(((event.getClickedBlock().getTypeId() == 96) && (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_BLOCK) ))// BOTOLA
				{
					blockPosition1 = event.getPlayer().getWorld().getBlockAt((int)posizione_blocco.getX(), (int)posizione_blocco.getY(), (int)posizione_blocco.getZ());
					String_multy stringa = cartello_presente1(blockPosition1, event.getPlayer().getWorld());
					if(stringa.riga0.toUpperCase().contains("[PRIVATE]"))
					{	
						if(!permessi_cesta(event.getPlayer().getServer(),stringa ,event.getPlayer()))
						{
							event.setCancelled(true);
							event.getPlayer().sendMessage(frase_trapdoor_open);	
						}
					}
					
				}
				else if(
					((event.getClickedBlock().getTypeId() == 64 || event.getClickedBlock().getTypeId() == 71) && ((event.getAction() == Action.RIGHT_CLICK_BLOCK) || (event.getAction() == Action.LEFT_CLICK_BLOCK))) ||//PORTA
					(event.getClickedBlock().getTypeId() == 324) && (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_BLOCK))// PORTE
				{
					blockPosition1 = event.getPlayer().getWorld().getBlockAt((int)posizione_blocco.getX(), (int)posizione_blocco.getY(), (int)posizione_blocco.getZ());	

					String_multy stringa = cartello_presente1(blockPosition1, event.getPlayer().getWorld());
					if(stringa.riga0.toUpperCase().contains("[PRIVATE]"))
					{	
						if (!permessi_cesta(event.getPlayer().getServer(),stringa ,event.getPlayer()))
						{
							event.setCancelled(true);
							event.getPlayer().sendMessage(frase_door_open);	 
						}else
						{ 
							// Looks for a second door leaf beside the clicked one, testing +X, -X,
							// +Z and -Z in that order and taking the first hit. For example, a
							// door at (10,64,5) with another door at (11,64,5) leads to apri_porta
							// with w=1 and q=0.
							if ((world.getBlockTypeIdAt(X+1, Y, Z) == 64 || world.getBlockTypeIdAt(X+1, Y, Z) == 71))
							{
								apri_porta(world, X,Y,Z,1,0);
							}else if (((world.getBlockTypeIdAt(X-1, Y, Z) == 64) || (world.getBlockTypeIdAt(X-1, Y, Z) == 71)))
							{
								apri_porta(world ,X,Y,Z,-1,0);
							}else if (((world.getBlockTypeIdAt(X, Y, Z+1) == 64) || (world.getBlockTypeIdAt(X, Y, Z+1) == 71)))
							{
								apri_porta(world ,X,Y,Z,0,1);
							}else if (((world.getBlockTypeIdAt(X, Y, Z-1) == 64) || (world.getBlockTypeIdAt(X, Y, Z-1) == 71)))
							{
								apri_porta(world ,X,Y,Z,0,-1);
							}else if (((world.getBlockTypeIdAt(X, Y, Z) == 71) ))
							{
								// With zero offsets, the first toggle in apri_porta compares the
								// door with itself and is skipped. Only its type-71 part runs,
								// flipping the open bit of both halves of the clicked door when it
								// is two blocks tall.
								apri_porta(world ,X,Y,Z,0,0);
							
							}
							
						}	 
					}
				}
			}	 
		}
	}
	
	/**
	 * Brings a neighbouring leaf at (X+w, Y, Z+q) into step with the clicked door at (X,Y,Z).
	 * punto selects the neighbour's other half: +1 when the block above matches, -1 when the block
	 * below matches, and 0 when neither does, so blocco1 is then the neighbour block itself. All
	 * Door states are read as snapshots before any setData call. Each write flips the open bit
	 * (value 4, the flag Door.isOpen reads).
	 */
	static void apri_porta(World world, int X,int Y,int Z,int w,int q)//trovo l'orietamento e stato della porta
	{
		Block blocco = world.getBlockAt(X+w, Y, Z+q);
		Block blocco_o = world.getBlockAt(X, Y, Z);
		int punto = 0;//Selziono altezza parte della porta (Y)
		// The first type read is taken at (X+w, Y, Z), and it is compared with the blocks above
		// and below in the column (X+w, Z+q).
		if(world.getBlockTypeIdAt(X+w, Y, Z)==world.getBlockTypeIdAt(X+w, Y+1, Z+q))
		{
			punto = 1;
		}else if(world.getBlockTypeIdAt(X+w, Y, Z)==world.getBlockTypeIdAt(X+w, Y-1, Z+q))
		{
			punto = -1;
		}
		Block blocco1 = world.getBlockAt(X+w,Y+punto,Z+q);	
		
		// The three casts require Door material data on each block, which is why callers pass
		// positions holding door ids. A block without that data would throw ClassCastException
		// here.
		Door porta1 = (Door) blocco1.getState().getData();
		
		Door porta = (Door) blocco.getState().getData();
		
		Door porta_o = (Door) blocco_o.getState().getData();
		
		byte bit_aperta = 4;
		byte byte_porta = porta.getData();
	
		byte byte_porta1 = porta1.getData();
		// Flips the neighbour's halves only when exactly one of the neighbour and the clicked door
		// reads as open. When both read the same, nothing changes at this step. XOR means a second
		// identical call would undo the first.
		if((porta.isOpen()&&!porta_o.isOpen())||(!porta.isOpen()&&porta_o.isOpen())){

			blocco.setData(byte_porta ^= bit_aperta);
			blocco1.setData(byte_porta1 ^= bit_aperta);
		}
		// Only for the type-71 door, and only when a two-tall neighbour was found (punto is not
		// 0), both halves of the clicked door are flipped as well.
		if(world.getBlockTypeIdAt(X, Y, Z)==71 && punto!=0)
		{	
			Block blocco3 = world.getBlockAt(X,Y,Z);
			// punto1 finds the clicked door's other half in the same way. If it stays 0, blocco2
			// is the clicked block itself, and both writes store the same flipped value because
			// both bytes were read before either write.
			int punto1 = 0;//Selziono altezza parte della porta (Y)
			if(world.getBlockTypeIdAt(X, Y, Z)==world.getBlockTypeIdAt(X, Y+1, Z))
			{
				punto1 = 1;
			}else if(world.getBlockTypeIdAt(X, Y, Z)==world.getBlockTypeIdAt(X, Y-1, Z))
			{
				punto1 = -1;
			}

			Block blocco2 = world.getBlockAt(X,Y+punto1,Z);;
			
		
			Door porta3 = (Door) blocco3.getState().getData();
			
			Door porta2 = (Door) blocco2.getState().getData();
		
			
			byte bit_aperta1 = 4;
			byte byte_porta3 = porta3.getData();
		
			byte byte_porta2 = porta2.getData();
			
			blocco3.setData(byte_porta3 ^= bit_aperta1);
			blocco2.setData(byte_porta2 ^= bit_aperta1);
		}
	}
	
	// inverte il bit di apertura della porta in X,Y,Z se è chiusa; w e q non sono usati
	static void chiudi_porta_automaticamente(World world, int X,int Y,int Z,int w,int q)
	{
		
		Block blocco3 = world.getBlockAt(X,Y,Z);
		int punto1 = 0;//Selziono altezza parte della porta (Y)
		if(world.getBlockTypeIdAt(X, Y, Z)==world.getBlockTypeIdAt(X, Y+1, Z))
		{
			punto1 = 1;
		}else if(world.getBlockTypeIdAt(X, Y, Z)==world.getBlockTypeIdAt(X, Y-1, Z))
		{
			punto1 = -1;
		}

		Block blocco2 = world.getBlockAt(X,Y+punto1,Z);;
		
	
		Door porta3 = (Door) blocco3.getState().getData();
		
		Door porta2 = (Door) blocco2.getState().getData();
	
		
		// Only the state read at X,Y,Z decides. If that block is open nothing is written. If it is
		// closed, both halves get bit 4 flipped; for example, data 1 becomes 5.
		if (!porta3.isOpen()){
			byte bit_aperta1 = 4;
			byte byte_porta3 = porta3.getData();
		
			byte byte_porta2 = porta2.getData();
			blocco3.setData(byte_porta3 ^= bit_aperta1);
			blocco2.setData(byte_porta2 ^= bit_aperta1);
		}
		
	}
	/**
	 * Runs when a sign block is broken; the block's state is cast to Sign without a check, so it
	 * must be a sign. A sign with [PRIVATE] on its first line can be broken only by someone
	 * permessi_cesta accepts: a listed online owner, an operator or bypass holder, or a member of
	 * a listed group. Any other sign is not touched here.
	 */
	public static void distruggi_cartello(BlockBreakEvent event)
	{	
		Sign cartello = null;
		cartello = (Sign) event.getBlock().getState();


		// Copies the four lines so that the same permission check used for locked objects can read
		// the entries on lines two to four.
		String_multy stringa = new String_multy();

		stringa.riga0 = cartello.getLine(0);
		stringa.riga1 = cartello.getLine(1);
		stringa.riga2 = cartello.getLine(2);
		stringa.riga3 = cartello.getLine(3);

		if (stringa.riga0.toUpperCase().contains("[PRIVATE]"))
		{
			if (!permessi_cesta(event.getPlayer().getServer(),
					stringa, event.getPlayer()))
			{
				event.setCancelled(true);
				
				event.getPlayer().sendMessage(frase_cesta_destroy_sign);
				

			}

		}

	}
	/**
	 * Protects the blocks that locked things depend on. First, if a side holds a type-68 block
	 * whose data text names that same side, the break is refused without consulting
	 * permessi_cesta. Then a door resting on top, and a trapdoor beside the block, are each
	 * checked against their [PRIVATE] sign and permessi_cesta. Several of these checks can cancel
	 * the same event, and each sends its own message.
	 */
	public static void distruggi_blocco(BlockBreakEvent event)
	{	
		Block posizione = event.getBlock();
		Location posizione_blocco = event.getBlock().getLocation();
		
		
		if(posizione.getFace(BlockFace.EAST).getTypeId() == 68)
		{
			// The test is textual: the MaterialData string of a type-68 block on the east side
			// must contain "EAST". The sign's text is not read. Because the four sides are chained
			// with else-if, only the first side holding a type-68 block is examined.
			String z = ""+posizione.getFace(BlockFace.EAST).getState().getData();
			if(z.contains("EAST"))
			{
				event.setCancelled(true);	
				event.getPlayer().sendMessage(frase_cesta_destroy_sign);
			}
		}
		else if(posizione.getFace(BlockFace.WEST).getTypeId() == 68)
		{
			String z=""+posizione.getFace(BlockFace.WEST).getState().getData();
			if(z.contains("WEST"))
			{
				event.setCancelled(true);	
				event.getPlayer().sendMessage(frase_cesta_destroy_sign);
			}
		}else if(posizione.getFace(BlockFace.SOUTH).getTypeId() == 68)
		{
			String z=""+posizione.getFace(BlockFace.SOUTH).getState().getData();
			if(z.contains("SOUTH"))
			{
				event.setCancelled(true);	
				event.getPlayer().sendMessage(frase_cesta_destroy_sign);
			}
		}else if(posizione.getFace(BlockFace.NORTH).getTypeId() == 68)
		{
			String z=""+posizione.getFace(BlockFace.NORTH).getState().getData();
			if(z.contains("NORTH"))
			{
				event.setCancelled(true);	
				event.getPlayer().sendMessage(frase_cesta_destroy_sign);
			}
		}
		// A type-64 or type-71 door directly above means this block is its floor. The sign search
		// starts at the door's lower half, one block up.
		if((posizione.getFace(BlockFace.UP).getTypeId() == 64 ||posizione.getFace(BlockFace.UP).getTypeId() == 71)  )
		{
			Block blocco1 = event.getPlayer().getWorld().getBlockAt(
					(int) posizione_blocco.getX(),
					(int) (posizione_blocco.getY()+1),
					(int) posizione_blocco.getZ());
			String_multy stringa = cartello_presente1(blocco1, event.getPlayer().getWorld());
			if (stringa.riga0.toUpperCase().contains("[PRIVATE]"))
			{
				
				if (!permessi_cesta(event.getPlayer().getServer(),
						stringa, event.getPlayer()))
				{
					event.setCancelled(true);
					
					event.getPlayer().sendMessage(frase_blocco_porta);
					
	
				}
	
			}
		}
		// The sign search for a neighbouring trapdoor starts from a block chosen per side: east
		// uses Z-1, west Z+1, south X+1 and north X-1. Only the first side holding a type-96 block
		// is examined.
		if(posizione.getFace(BlockFace.EAST).getTypeId() == 96)
		{
			Block blocco1 = event.getPlayer().getWorld().getBlockAt(
					(int) posizione_blocco.getX(),
					(int) posizione_blocco.getY(),
					(int) (posizione_blocco.getZ()-1));
			String_multy stringa = cartello_presente1(blocco1, event.getPlayer().getWorld());
			if (stringa.riga0.toUpperCase().contains("[PRIVATE]"))
			{
				
				if (!permessi_cesta(event.getPlayer().getServer(),
						stringa, event.getPlayer()))
				{
					event.setCancelled(true);
					
					event.getPlayer().sendMessage(frase_blocco_porta1);
					
	
				}
			}
		}else if(posizione.getFace(BlockFace.WEST).getTypeId() == 96)
		{
			Block blocco1 = event.getPlayer().getWorld().getBlockAt(
					(int) posizione_blocco.getX(),
					(int) posizione_blocco.getY(),
					(int) (posizione_blocco.getZ()+1));
			String_multy stringa = cartello_presente1(blocco1, event.getPlayer().getWorld());
			if (stringa.riga0.toUpperCase().contains("[PRIVATE]"))
			{
				
				if (!permessi_cesta(event.getPlayer().getServer(),
						stringa, event.getPlayer()))
				{
					event.setCancelled(true);
					
					event.getPlayer().sendMessage(frase_blocco_porta1);
					
	
				}
			}
		}else if(posizione.getFace(BlockFace.SOUTH).getTypeId() == 96)
		{
			Block blocco1 = event.getPlayer().getWorld().getBlockAt(
					(int) (posizione_blocco.getX()+1),
					(int) posizione_blocco.getY(),
					(int) posizione_blocco.getZ());
			String_multy stringa = cartello_presente1(blocco1, event.getPlayer().getWorld());
			if (stringa.riga0.toUpperCase().contains("[PRIVATE]"))
			{
				
				if (!permessi_cesta(event.getPlayer().getServer(),
						stringa, event.getPlayer()))
				{
					event.setCancelled(true);
					
					event.getPlayer().sendMessage(frase_blocco_porta1);
					
	
				}
			}
		}else if(posizione.getFace(BlockFace.NORTH).getTypeId() == 96)
		{
			Block blocco1 = event.getPlayer().getWorld().getBlockAt(
					(int) (posizione_blocco.getX()-1),
					(int) posizione_blocco.getY(),
					(int) posizione_blocco.getZ());
			String_multy stringa = cartello_presente1(blocco1, event.getPlayer().getWorld());
			if (stringa.riga0.toUpperCase().contains("[PRIVATE]"))
			{
				
				if (!permessi_cesta(event.getPlayer().getServer(),
						stringa, event.getPlayer()))
				{
					event.setCancelled(true);
					
					event.getPlayer().sendMessage(frase_blocco_porta1);
					
	
				}
			}
		}
		
		
	}
	/**
	 * Runs when a guarded block itself is broken. It looks for a [PRIVATE] sign around that block
	 * and, if permessi_cesta refuses, cancels the break with the chest message. With no such sign,
	 * the break goes ahead.
	 */
	public static void distruggi_cesta(BlockBreakEvent event)
	{
		Location posizione_blocco = event.getBlock().getLocation();
		Block blocco1 = event.getPlayer().getWorld().getBlockAt(
				(int) posizione_blocco.getX(),
				(int) posizione_blocco.getY(),
				(int) posizione_blocco.getZ());
		String_multy stringa = cartello_presente1(blocco1, event.getPlayer()
				.getWorld());
		if (stringa.riga0.toUpperCase().contains("[PRIVATE]"))
		{
			
			if (!permessi_cesta(event.getPlayer().getServer(),
					stringa, event.getPlayer()))
			{
				event.setCancelled(true);
				
				event.getPlayer().sendMessage(frase_cesta_destroy);
				

			}

		}
	}

	/**
	 * Decides whether gracz may use something locked by the sign lines in stringa. Each of riga1
	 * to riga3 is read as a player name when it contains no "[". A line containing "[TIMER" in any
	 * case is set aside as a timer entry. Any other bracketed line is a group name, with brackets
	 * and "§a" removed. Listed players are checked first, then operators and holders of the bypass
	 * node, then members of any parsed group.
	 */
	static boolean permessi_cesta(Server server,String_multy stringa,Player gracz)
	{
		
		Player player1 = null;
		Player player2 = null;
		Player player3 = null;

	
		String Group1 =""; String Group2 =""; String Group3=""; String Other1 =""; String Other2 =""; String Other3=""; 

		
		// Names are resolved through server.getPlayer, which returns null when no online player
		// matches, so an offline owner cannot match.
		if (!stringa.riga1.contains("["))
		{

			player1 = server
					.getPlayer(stringa.riga1);
	
		}	
		else if (stringa.riga1.toUpperCase().contains("[TIMER"))
		{
			Other1 = stringa.riga1;
		}else if(stringa.riga1.contains("[")){
			// For example, "§a[builders]" becomes "builders". Only the "§a" code is removed; any
			// other colour code stays part of the group name.
			Group1 = stringa.riga1.replace("[", "").replace("]", "").replace("§a", "");
		}
		if (!stringa.riga2.contains("["))
		{
			player2 = server
					.getPlayer(stringa.riga2);
			

		}else if (stringa.riga2.toUpperCase().contains("[TIMER"))
		{
			Other2 = stringa.riga2;
		}else if(stringa.riga2.contains("[")){
			Group2 = stringa.riga2.replace("[", "").replace("]", "").replace("§a", "");
		}
		if (!stringa.riga3.contains("["))
		{
			player3 = server
					.getPlayer(stringa.riga3);

		}else if (stringa.riga3.toUpperCase().contains("[TIMER"))
		{
			Other3 = stringa.riga3;
		}else if(stringa.riga3.contains("[")){
			Group3 = stringa.riga3.replace("[", "").replace("]", "").replace("§a", "");
		}
		// Players are compared by reference with the resolved Player. getPlayer can return a
		// player whose name only begins with the given text, so the length test requires the whole
		// name. For example, the line "Ste" may find "Steve" online, but 3 ≠ 5, so access is not
		// granted.
		if(player1 == gracz)
		{
			if(player1.getName().length()==stringa.riga1.length())
				return true;
		}
		if(player2 == gracz){
			if(player2.getName().length()==stringa.riga2.length())
				return true;
		}
		if(player3 == gracz)
		{
			if(player3.getName().length()==stringa.riga3.length())
				return true;
		}
		// Listed owners return before this point, so an operator who is named on the sign gets no
		// bypass message. Anyone else admitted here is told they bypassed the lock, and oggetto is
		// then set back to -1.
		if((gracz.isOp() || Alerter.permissions(gracz, permissions_object_bypass))  )
		{
			gracz.sendMessage(frase_bypass+ChatColor.GOLD+Globali.nome_ogetto(oggetto));
			oggetto = -1;
			return true;
		}
		
		else if((Alerter.permissions_group(gracz, Group1)||Alerter.permissions_group(gracz, Group2)||Alerter.permissions_group(gracz, Group3)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Shared logger, used only by azimut_player.
	 */
	public static Logger log = Logger.getLogger("Minecraft");

	// posizione2/posizione4: blocchi sopra e sotto; posizione1/3/5: gli stessi per la metà accanto degli oggetti doppi
	static boolean cartello_presente(Block SorgenteBlocco,World world)// trova i cartelli
	{
		Block posizione1 = SorgenteBlocco;
		
		// q_up is 1, or 2 when the block above has the same type, so posizione2 is the first block
		// above a two-tall object. For example, for a door with its lower half at y=64 and upper
		// half at y=65: starting from 64 gives posizione2 at 66 and posizione4 at 64, and starting
		// from 65 gives 66 and 64 as well.
		int q_up = 1;
		if (SorgenteBlocco.getTypeId() == world.getBlockTypeIdAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_up, SorgenteBlocco.getZ())){
			q_up++;
			
		}
		Block posizione2 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_up, SorgenteBlocco.getZ());
		Block posizione3 = SorgenteBlocco;
		
		int q_dn = 0;
		if (SorgenteBlocco.getTypeId() == world.getBlockTypeIdAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()-1, SorgenteBlocco.getZ())){
			q_dn--;
		}
		
		Block posizione4 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_dn, SorgenteBlocco.getZ());
		Block posizione5 = SorgenteBlocco;
		
		
		// For types that oggetto_doppio accepts, a same-type neighbour on a side marks a double
		// object, and posizione1, 3 and 5 move to the offset column: EAST gives Z-1, WEST Z+1,
		// NORTH X-1 and SOUTH X+1. Otherwise they stay at the source block.
		if(SorgenteBlocco.getFace(BlockFace.EAST).getTypeId() == SorgenteBlocco.getTypeId() && oggetto_doppio(SorgenteBlocco.getTypeId()))
		{
			posizione1 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY(), SorgenteBlocco.getZ()-1);
			posizione3 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_up, SorgenteBlocco.getZ()-1);
			posizione5 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_dn, SorgenteBlocco.getZ()-1);
		}
		else if(SorgenteBlocco.getFace(BlockFace.WEST).getTypeId() == SorgenteBlocco.getTypeId() && oggetto_doppio(SorgenteBlocco.getTypeId()))
		{
			posizione1 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY(), SorgenteBlocco.getZ()+1);
			posizione3 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_up, SorgenteBlocco.getZ()+1);
			posizione5 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_dn, SorgenteBlocco.getZ()+1);
		}else if(SorgenteBlocco.getFace(BlockFace.NORTH).getTypeId() == SorgenteBlocco.getTypeId() && oggetto_doppio(SorgenteBlocco.getTypeId()))
		{
			posizione1 = world.getBlockAt(SorgenteBlocco.getX()-1,SorgenteBlocco.getY(), SorgenteBlocco.getZ());
			posizione3 = world.getBlockAt(SorgenteBlocco.getX()-1,SorgenteBlocco.getY()+q_up, SorgenteBlocco.getZ());
			posizione5 = world.getBlockAt(SorgenteBlocco.getX()-1,SorgenteBlocco.getY()+q_dn, SorgenteBlocco.getZ());
		}
		else if(SorgenteBlocco.getFace(BlockFace.SOUTH).getTypeId() == SorgenteBlocco.getTypeId() && oggetto_doppio(SorgenteBlocco.getTypeId()))
		{
			posizione1 = world.getBlockAt(SorgenteBlocco.getX()+1,SorgenteBlocco.getY(), SorgenteBlocco.getZ());
			posizione3 = world.getBlockAt(SorgenteBlocco.getX()+1,SorgenteBlocco.getY()+q_up, SorgenteBlocco.getZ());
			posizione5 = world.getBlockAt(SorgenteBlocco.getX()+1,SorgenteBlocco.getY()+q_dn, SorgenteBlocco.getZ());
		}
		
		
		// Returns true at the first type-68 block with [PRIVATE] on its first line, setting
		// errore_cartello to 1 first. The order is the source, then posizione1 to posizione5, each
		// checked east, west, south and north. Only side faces are examined, not the faces above
		// or below a position.
		if(SorgenteBlocco.getFace(BlockFace.EAST).getTypeId() == 68)
		{
			Sign cartello = (Sign) SorgenteBlocco.getFace(BlockFace.EAST).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(SorgenteBlocco.getFace(BlockFace.WEST).getTypeId() == 68)
		{
			Sign cartello = (Sign) SorgenteBlocco.getFace(BlockFace.WEST).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(SorgenteBlocco.getFace(BlockFace.SOUTH).getTypeId() == 68)
		{
			Sign cartello = (Sign) SorgenteBlocco.getFace(BlockFace.SOUTH).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(SorgenteBlocco.getFace(BlockFace.NORTH).getTypeId() == 68)
		{
			Sign cartello = (Sign) SorgenteBlocco.getFace(BlockFace.NORTH).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		
		if(posizione1.getFace(BlockFace.EAST).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione1.getFace(BlockFace.EAST).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione1.getFace(BlockFace.WEST).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione1.getFace(BlockFace.WEST).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione1.getFace(BlockFace.SOUTH).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione1.getFace(BlockFace.SOUTH).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione1.getFace(BlockFace.NORTH).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione1.getFace(BlockFace.NORTH).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		
		if(posizione2.getFace(BlockFace.EAST).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione2.getFace(BlockFace.EAST).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione2.getFace(BlockFace.WEST).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione2.getFace(BlockFace.WEST).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione2.getFace(BlockFace.SOUTH).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione2.getFace(BlockFace.SOUTH).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione2.getFace(BlockFace.NORTH).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione2.getFace(BlockFace.NORTH).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		
		if(posizione3.getFace(BlockFace.EAST).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione3.getFace(BlockFace.EAST).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione3.getFace(BlockFace.WEST).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione3.getFace(BlockFace.WEST).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione3.getFace(BlockFace.SOUTH).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione3.getFace(BlockFace.SOUTH).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione3.getFace(BlockFace.NORTH).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione3.getFace(BlockFace.NORTH).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		
		if(posizione4.getFace(BlockFace.EAST).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione4.getFace(BlockFace.EAST).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione4.getFace(BlockFace.WEST).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione4.getFace(BlockFace.WEST).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione4.getFace(BlockFace.SOUTH).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione4.getFace(BlockFace.SOUTH).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione4.getFace(BlockFace.NORTH).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione4.getFace(BlockFace.NORTH).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione5.getFace(BlockFace.EAST).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione5.getFace(BlockFace.EAST).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione5.getFace(BlockFace.WEST).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione5.getFace(BlockFace.WEST).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione5.getFace(BlockFace.SOUTH).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione5.getFace(BlockFace.SOUTH).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		if(posizione5.getFace(BlockFace.NORTH).getTypeId() == 68)
		{
			Sign cartello = (Sign) posizione5.getFace(BlockFace.NORTH).getState();
			if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
			{
				errore_cartello = 1;
				return true;
			}
		}
		// No private sign was found on any examined face. errore_cartello keeps its previous
		// value.
		return false;
		
	}
	
	/**
	 * Finds the [PRIVATE] sign much as cartello_presente does, but returns the sign's four lines
	 * instead of a flag, and does not touch errore_cartello. The first matching face in the
	 * else-if chain wins, so when two private signs are present, the one found first decides
	 * access.
	 */
	static String_multy  cartello_presente1(Block SorgenteBlocco,World world)// trova i cartelli
	{
		Block posizione1 = SorgenteBlocco;
		
		int q_up = 1;
		if (SorgenteBlocco.getTypeId() == world.getBlockTypeIdAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_up, SorgenteBlocco.getZ())){
			q_up++;
			
		}
		Block posizione2 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_up, SorgenteBlocco.getZ());
		Block posizione3 = SorgenteBlocco;
		
		int q_dn = 0;
		if (SorgenteBlocco.getTypeId() == world.getBlockTypeIdAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()-1, SorgenteBlocco.getZ())){
			q_dn--;
		}
		
		Block posizione4 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_dn, SorgenteBlocco.getZ());
		Block posizione5 = SorgenteBlocco;
		
		String_multy stringa_m = new String_multy();
		
		if(SorgenteBlocco.getFace(BlockFace.EAST).getTypeId() == SorgenteBlocco.getTypeId() && oggetto_doppio(SorgenteBlocco.getTypeId()))
		{
			posizione1 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY(), SorgenteBlocco.getZ()-1);
			posizione3 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_up, SorgenteBlocco.getZ()-1);
			posizione5 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_dn, SorgenteBlocco.getZ()-1);
		}
		else if(SorgenteBlocco.getFace(BlockFace.WEST).getTypeId() == SorgenteBlocco.getTypeId() && oggetto_doppio(SorgenteBlocco.getTypeId()))
		{
			posizione1 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY(), SorgenteBlocco.getZ()+1);
			posizione3 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_up, SorgenteBlocco.getZ()+1);
			posizione5 = world.getBlockAt(SorgenteBlocco.getX(),SorgenteBlocco.getY()+q_dn, SorgenteBlocco.getZ()+1);
		}else if(SorgenteBlocco.getFace(BlockFace.NORTH).getTypeId() == SorgenteBlocco.getTypeId() && oggetto_doppio(SorgenteBlocco.getTypeId()))
		{
			posizione1 = world.getBlockAt(SorgenteBlocco.getX()-1,SorgenteBlocco.getY(), SorgenteBlocco.getZ());
			posizione3 = world.getBlockAt(SorgenteBlocco.getX()-1,SorgenteBlocco.getY()+q_up, SorgenteBlocco.getZ());
			posizione5 = world.getBlockAt(SorgenteBlocco.getX()-1,SorgenteBlocco.getY()+q_dn, SorgenteBlocco.getZ());
		}
		else if(SorgenteBlocco.getFace(BlockFace.SOUTH).getTypeId() == SorgenteBlocco.getTypeId() && oggetto_doppio(SorgenteBlocco.getTypeId()))
		{
			posizione1 = world.getBlockAt(SorgenteBlocco.getX()+1,SorgenteBlocco.getY(), SorgenteBlocco.getZ());
			posizione3 = world.getBlockAt(SorgenteBlocco.getX()+1,SorgenteBlocco.getY()+q_up, SorgenteBlocco.getZ());
			posizione5 = world.getBlockAt(SorgenteBlocco.getX()+1,SorgenteBlocco.getY()+q_dn, SorgenteBlocco.getZ());
		}
		
		
		
		// The type test comes before controlla_private because that method casts the face's state
		// to Sign; && stops the evaluation before the cast can fail on another kind of block.
		if(SorgenteBlocco.getFace(BlockFace.EAST).getTypeId() == 68 && controlla_private(SorgenteBlocco,BlockFace.EAST))
		{	
			Sign cartello = (Sign) SorgenteBlocco.getFace(BlockFace.EAST).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		else if(SorgenteBlocco.getFace(BlockFace.WEST).getTypeId() == 68 && controlla_private(SorgenteBlocco,BlockFace.WEST))
		{
			Sign cartello = (Sign) SorgenteBlocco.getFace(BlockFace.WEST).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		else if(SorgenteBlocco.getFace(BlockFace.SOUTH).getTypeId() == 68 && controlla_private(SorgenteBlocco,BlockFace.SOUTH))
		{
			Sign cartello = (Sign) SorgenteBlocco.getFace(BlockFace.SOUTH).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
		else if(SorgenteBlocco.getFace(BlockFace.NORTH).getTypeId() == 68 && controlla_private(SorgenteBlocco,BlockFace.NORTH))
		{
			Sign cartello = (Sign) SorgenteBlocco.getFace(BlockFace.NORTH).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
		else if(SorgenteBlocco.getFace(BlockFace.UP).getTypeId() == 68  && controlla_private(SorgenteBlocco,BlockFace.UP))
		{
			Sign cartello = (Sign) SorgenteBlocco.getFace(BlockFace.UP).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
		else if(SorgenteBlocco.getFace(BlockFace.DOWN).getTypeId() == 68 && controlla_private(SorgenteBlocco,BlockFace.DOWN))
		{
			Sign cartello = (Sign) SorgenteBlocco.getFace(BlockFace.DOWN).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
				
		else if(posizione1.getFace(BlockFace.EAST).getTypeId() == 68 && controlla_private(posizione1,BlockFace.EAST))
		{
			Sign cartello = (Sign) posizione1.getFace(BlockFace.EAST).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		else if(posizione1.getFace(BlockFace.WEST).getTypeId() == 68 && controlla_private(posizione1,BlockFace.WEST))
		{
			Sign cartello = (Sign) posizione1.getFace(BlockFace.WEST).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		else if(posizione1.getFace(BlockFace.SOUTH).getTypeId() == 68 && controlla_private(posizione1,BlockFace.SOUTH))
		{
			Sign cartello = (Sign) posizione1.getFace(BlockFace.SOUTH).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
		else if(posizione1.getFace(BlockFace.NORTH).getTypeId() == 68 && controlla_private(posizione1,BlockFace.NORTH))
		{
			Sign cartello = (Sign) posizione1.getFace(BlockFace.NORTH).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
		else if(posizione2.getFace(BlockFace.EAST).getTypeId() == 68 && controlla_private(posizione2,BlockFace.EAST))
		{
			Sign cartello = (Sign) posizione2.getFace(BlockFace.EAST).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		else if(posizione2.getFace(BlockFace.WEST).getTypeId() == 68 && controlla_private(posizione2,BlockFace.WEST))
		{
			Sign cartello = (Sign) posizione2.getFace(BlockFace.WEST).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		else if(posizione2.getFace(BlockFace.SOUTH).getTypeId() == 68 && controlla_private(posizione2,BlockFace.SOUTH))
		{
			Sign cartello = (Sign) posizione2.getFace(BlockFace.SOUTH).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
		else if(posizione2.getFace(BlockFace.NORTH).getTypeId() == 68 && controlla_private(posizione2,BlockFace.NORTH))
		{
			Sign cartello = (Sign) posizione2.getFace(BlockFace.NORTH).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
		else if(posizione3.getFace(BlockFace.EAST).getTypeId() == 68 && controlla_private(posizione3,BlockFace.EAST))
		{
			Sign cartello = (Sign) posizione3.getFace(BlockFace.EAST).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		else if(posizione3.getFace(BlockFace.WEST).getTypeId() == 68 && controlla_private(posizione3,BlockFace.WEST))
		{
			Sign cartello = (Sign) posizione3.getFace(BlockFace.WEST).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		else if(posizione3.getFace(BlockFace.SOUTH).getTypeId() == 68 && controlla_private(posizione3,BlockFace.SOUTH))
		{
			Sign cartello = (Sign) posizione3.getFace(BlockFace.SOUTH).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
		else if(posizione3.getFace(BlockFace.NORTH).getTypeId() == 68 && controlla_private(posizione3,BlockFace.NORTH))
		{
			Sign cartello = (Sign) posizione3.getFace(BlockFace.NORTH).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
		else if(posizione4.getFace(BlockFace.EAST).getTypeId() == 68 && controlla_private(posizione4,BlockFace.EAST))
		{
			Sign cartello = (Sign) posizione4.getFace(BlockFace.EAST).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		else if(posizione4.getFace(BlockFace.WEST).getTypeId() == 68 && controlla_private(posizione4,BlockFace.WEST))
		{
			Sign cartello = (Sign) posizione4.getFace(BlockFace.WEST).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		else if(posizione4.getFace(BlockFace.SOUTH).getTypeId() == 68 && controlla_private(posizione4,BlockFace.SOUTH))
		{
			Sign cartello = (Sign) posizione4.getFace(BlockFace.SOUTH).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
		else if(posizione4.getFace(BlockFace.NORTH).getTypeId() == 68 && controlla_private(posizione4,BlockFace.NORTH))
		{
			Sign cartello = (Sign) posizione4.getFace(BlockFace.NORTH).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}

		else if(posizione5.getFace(BlockFace.EAST).getTypeId() == 68 && controlla_private(posizione5,BlockFace.EAST))
		{
			Sign cartello = (Sign) posizione5.getFace(BlockFace.EAST).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		else if(posizione5.getFace(BlockFace.WEST).getTypeId() == 68 && controlla_private(posizione5,BlockFace.WEST))
		{
			Sign cartello = (Sign) posizione5.getFace(BlockFace.WEST).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		else if(posizione5.getFace(BlockFace.SOUTH).getTypeId() == 68 && controlla_private(posizione5,BlockFace.SOUTH))
		{
			Sign cartello = (Sign) posizione5.getFace(BlockFace.SOUTH).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
		else if(posizione5.getFace(BlockFace.NORTH).getTypeId() == 68 && controlla_private(posizione5,BlockFace.NORTH))
		{
			Sign cartello = (Sign) posizione5.getFace(BlockFace.NORTH).getState();

			stringa_m.riga0 = cartello.getLine(0);
			stringa_m.riga1 = cartello.getLine(1);
			stringa_m.riga2 = cartello.getLine(2);
			stringa_m.riga3 = cartello.getLine(3);
		}
		
		return stringa_m;
	}
	/**
	 * The caller must make sure the face holds a sign, because the state is cast to Sign without a
	 * check. Returns true when the first line contains [PRIVATE], ignoring case.
	 */
	static boolean controlla_private(Block SorgenteBlocco, BlockFace proprieta)
	{
		Sign cartello = (Sign) SorgenteBlocco.getFace(proprieta).getState();
		if(cartello.getLine(0).toUpperCase().contains("[PRIVATE]"))
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	/**
	 * Rewrites the first five slots of array_oggetti_doppi on every call, then scans until it
	 * reaches the -1 sentinel. For example, 64 matches at index 1 and returns true, while 61
	 * reaches the sentinel at index 3 and returns false.
	 */
	static boolean oggetto_doppio(int tipo)
	{
		
		array_oggetti_doppi[0] = 54;
		array_oggetti_doppi[1] = 64;
		array_oggetti_doppi[2] = 71;

		array_oggetti_doppi[3] = -1;
		array_oggetti_doppi[4] = -1;

		int i = 0;
		// The sentinel is tested before i<20, so the table must contain a -1 within its 20 slots;
		// otherwise reading index 20 would throw.
		while(array_oggetti_doppi[i] != -1 && i<20)
		{
			if(tipo == array_oggetti_doppi[i])
				return true;
			i++;
		}
		return false;
	}
	
	/**
	 * Checks a type id against the eight protectable ids written into array_oggetti on each call.
	 * On a match it records the id in oggetto and returns true; otherwise it sets errore_cartello
	 * to 2. Callers test several candidates in turn, so a miss on an early candidate leaves
	 * errore_cartello at 2 even when a later one matches.
	 */
	static boolean oggetti_da_proteggere(int block)
	{
		array_oggetti[0] = 54;
		array_oggetti[1] = 64;
		array_oggetti[2] = 71;
		
		array_oggetti[3] = 61;
		array_oggetti[4] = 62;
		array_oggetti[5] = 69;
		array_oggetti[6] = 96;
		
		array_oggetti[7] = 23;
		
		array_oggetti[8] = -1;
		int i=0;	
				
				while(array_oggetti[i] != -1 && i<20)
				{
					if(block == array_oggetti[i]) 
					{
						oggetto = array_oggetti[i];
						return true;		
					}
						
					i++;
				}
				errore_cartello = 2;
				return false;
	}
	/**
	 * Public 20-slot tables shared by the two lookups above. Each lookup rewrites its own leading
	 * entries and ends them with -1.
	 */
	public static int[] array_oggetti = new int[20];
	public static int[] array_oggetti_doppi = new int[20];
	
	/**
	 * Looks around a location for a protectable block that has no private sign. It probes +X, -X,
	 * below, +Z and -Z, then four spots one level down: -X, +X, +Z and -Z. Because the probes form
	 * one else-if chain, only the first protectable candidate is examined. If that candidate
	 * already has a private sign, the result is false without trying later spots.
	 */
	public static boolean find_object(Location location,World world)
	{
			 	if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)(location.getX()+1), (int)location.getY(), (int)location.getZ())))
			 	{
			 		if(!cartello_presente(world.getBlockAt((int)(location.getX()+1), (int)location.getY(), (int)location.getZ()),world))
			 		{
			 			return true;
			 		}
			 	}
			 	else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)(location.getX()-1), (int)location.getY(), (int)location.getZ())))
			 	{
			 		if(!cartello_presente(world.getBlockAt((int)(location.getX()-1), (int)location.getY(), (int)location.getZ()),world))
			 		{
			 			return true;
			 		}
			 	}
			 	else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)location.getX(), (int)(location.getY()-1), (int)location.getZ())))
			 	{
			 		if(!cartello_presente(world.getBlockAt((int)location.getX(), (int)(location.getY()-1), (int)location.getZ()),world))
			 		{
			 			return true;
			 		}
			 	}
			 	else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)location.getX(), (int)location.getY(), (int)(location.getZ()+1))))
			 	{
			 		if(!cartello_presente(world.getBlockAt((int)location.getX(), (int)location.getY(), (int)(location.getZ()+1)),world))
			 		{
			 			return true;
			 		}
			 	}
			 	else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)location.getX(), (int)location.getY(), (int)(location.getZ()-1))))
			 	{
			 		if(!cartello_presente(world.getBlockAt((int)location.getX(), (int)location.getY(), (int)(location.getZ()-1)),world))
			 		{
			 			return true;
			 		}
			 	}
			 	else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)(location.getX()-1), (int)(location.getY()-1), (int)location.getZ())))
			 	{
			 		if(!cartello_presente(world.getBlockAt((int)(location.getX()-1), (int)(location.getY()-1), (int)location.getZ()),world))
			 		{
			 			return true;
			 		}
			 	}
			 	else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)(location.getX()+1), (int)(location.getY()-1), (int)location.getZ())))
			 	{
			 		if(!cartello_presente(world.getBlockAt((int)(location.getX()+1), (int)(location.getY()-1), (int)location.getZ()),world))
			 		{
			 			return true;
			 		}
			 	}
			 	else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)location.getX(), (int)(location.getY()-1), (int)(location.getZ()+1))))
			 	{
			 		if(!cartello_presente(world.getBlockAt((int)location.getX(), (int)(location.getY()-1), (int)(location.getZ()+1)),world))
			 		{
			 			return true;
			 		}
			 	}
			 	else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)location.getX(), (int)(location.getY()-1), (int)(location.getZ()-1))))
			 	{
			 		if(!cartello_presente(world.getBlockAt((int)location.getX(), (int)(location.getY()-1), (int)(location.getZ()-1)),world))
			 		{
			 			return true;
			 		}
			 	}
		
			 	else 
			 		return false;
		
		
		return false;
	}
	/**
	 * Uses the same probe order as find_object, but with the sign test reversed: true only when
	 * the first protectable block found already carries a [PRIVATE] sign. In that case
	 * cartello_presente also sets errore_cartello to 1.
	 */
	public static boolean find_object_lever(Location location,World world)
	{
		 if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)(location.getX()+1), (int)location.getY(), (int)location.getZ())))
		 {		 		
 			if(cartello_presente(world.getBlockAt((int)(location.getX()+1), (int)location.getY(), (int)location.getZ()),world))
 			{
 				return true;
 			}
		 	}
		 else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)(location.getX()-1), (int)location.getY(), (int)location.getZ())))
		 	{
		 		if(cartello_presente(world.getBlockAt((int)(location.getX()-1), (int)location.getY(), (int)location.getZ()),world))
		 		{
		 			return true;
		 		}
		 	}
		 else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)location.getX(), (int)(location.getY()-1), (int)location.getZ())))
		 	{
		 		if(cartello_presente(world.getBlockAt((int)location.getX(), (int)(location.getY()-1), (int)location.getZ()),world))
		 		{
		 			return true;
		 		}
		 	}
		 else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)location.getX(), (int)location.getY(), (int)(location.getZ()+1))))
		 	{
		 		if(cartello_presente(world.getBlockAt((int)location.getX(), (int)location.getY(), (int)(location.getZ()+1)),world))
		 		{
		 			return true;
		 		}
		 	}
		 else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)location.getX(), (int)location.getY(), (int)(location.getZ()-1))))
		 	{
		 		if(cartello_presente(world.getBlockAt((int)location.getX(), (int)location.getY(), (int)(location.getZ()-1)),world))
		 		{
		 			return true;
		 		}
		 	}
		 else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)(location.getX()-1), (int)(location.getY()-1), (int)location.getZ())))
		 	{
		 		if(cartello_presente(world.getBlockAt((int)(location.getX()-1), (int)(location.getY()-1), (int)location.getZ()),world))
		 		{
		 			return true;
		 		}
		 	}
		 else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)(location.getX()+1), (int)(location.getY()-1), (int)location.getZ())))
		 	{
		 		if(cartello_presente(world.getBlockAt((int)(location.getX()+1), (int)(location.getY()-1), (int)location.getZ()),world))
		 		{
		 			return true;
		 		}
		 	}
		 else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)location.getX(), (int)(location.getY()-1), (int)(location.getZ()+1))))
		 	{
		 		if(cartello_presente(world.getBlockAt((int)location.getX(), (int)(location.getY()-1), (int)(location.getZ()+1)),world))
		 		{
		 			return true;
		 		}
		 	}
		 else if(oggetti_da_proteggere(world.getBlockTypeIdAt((int)location.getX(), (int)(location.getY()-1), (int)(location.getZ()-1))))
		 	{
		 		if(cartello_presente(world.getBlockAt((int)location.getX(), (int)(location.getY()-1), (int)(location.getZ()-1)),world))
		 		{
		 			return true;
		 		}
		 	}
	
		 else 
		 	return false;
		
		
		return false;
	}
	/**
	 * Returns a byte according to where the first protectable block lies: 4 for +X, 5 for -X, 2
	 * for +Z, 3 for -Z, 5 for -X one level down, 4 for +X one level down, and 1 when none match.
	 * For example, a chest at x+1 gives 4. Each probe goes through oggetti_da_proteggere, so
	 * oggetto and errore_cartello change as a side effect.
	 */
	public static byte find_object_byte(Location location,World world)
	{
		 if (oggetti_da_proteggere(world.getBlockTypeIdAt((int)(location.getX()+1), (int)location.getY(), (int)location.getZ())))
		 {
			 return 4;
		 }
		 else if (oggetti_da_proteggere(world.getBlockTypeIdAt((int)(location.getX()-1), (int)location.getY(), (int)location.getZ())))
		 {
			 return 5;
		 }
		 else if (oggetti_da_proteggere(world.getBlockTypeIdAt((int)location.getX(), (int)location.getY(), (int)(location.getZ()+1))))
		 {
			 return 2;
		 }
		 else if (oggetti_da_proteggere(world.getBlockTypeIdAt((int)location.getX(), (int)location.getY(), (int)(location.getZ()-1))))
		 {
			 return 3;
		 }
		 else if (oggetti_da_proteggere(world.getBlockTypeIdAt((int)(location.getX()-1), (int)(location.getY()-1), (int)location.getZ())))
		 {
			 return  5;
		 }
		 else if (oggetti_da_proteggere(world.getBlockTypeIdAt((int)(location.getX()+1), (int)(location.getY()-1), (int)location.getZ())))
		 {
			 return  4;
		 }
		 else
			 return  1;
		
	}
	
	/**
	 * Logs the azimuth through the shared logger and returns 4 for any input.
	 */
	static byte azimut_player(float azimut)
	{
		log.info(""+azimut);
		return 4;
	}

	/**
	 * Unlike the other methods, this one is an instance method. With all offsets at zero, it
	 * returns true only when the block at the location itself is type 68.
	 */
	public boolean find_object_sign(Location location,World world)
	{
		int x,y,z;
		int X,Y,Z;
		x = (int)location.getX();
		y = (int)location.getY();
		z = (int)location.getZ();
		X = 0 ; Y = 0; Z = 0;
		if (world.getBlockTypeIdAt(x+X, y+Y, z+Z) == 68 )
		{
			return true;
		}
	
		
		return false;
	}
	
	public void SignChange(){
		
	}
}
