/*
 * Runs the Bukkit plugin's lifecycle and its commands. On enable it creates the folders under
 * plugins/Alerter, hooks the Permissions plugin if one is installed, loads settings, starts the
 * area, forbidden-block, protected-object and warning modules, registers every listener, and
 * schedules one automatic update attempt. The /al and /alerter commands handle reload, teleport,
 * help, settings dump, error status, update and warning-ID teleport here, and any other subcommand
 * goes to each module in turn until one accepts it. The static permission helpers read the handler
 * and flag that setupPermissions fills, so their answers mean something only after onEnable has
 * run.
 */
package me.Lordevex.alerter;

import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

import java.io.File;
import java.util.Properties;
import java.util.logging.Logger;

import me.Lordevex.area.Area;
import me.Lordevex.area.AreaBlockListener;
import me.Lordevex.area.AreaEntityListener;
import me.Lordevex.area.AreaPlayerListener;
import me.Lordevex.area.Area_main;
import me.Lordevex.blockforbidden.BlockForbiddenBlockListener;
import me.Lordevex.blockforbidden.BlockForbiddenPlayerListener;
import me.Lordevex.blockforbidden.BlockForbidden_main;
import me.Lordevex.loginmessage.LoginMessagePlayerListener;
import me.Lordevex.object.ObjectBlockListener;
import me.Lordevex.object.ObjectPlayerListener;
import me.Lordevex.object.protect_object_main;
import me.Lordevex.updater.AutoDownloader;
import me.Lordevex.updater.Downloader;
import me.Lordevex.warning.Warning;
import me.Lordevex.warning.WarningBlockListener;
import me.Lordevex.warning.WarningPlayerListener;
import me.Lordevex.warning.Warning_main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Alerter extends JavaPlugin {
	/**
	 * Handler taken from the Permissions plugin; it stays null when that plugin is absent, and
	 * setupPermissions keeps it if it is already set.
	 */
	public static PermissionHandler permissionHandler;

	
	/**
	 * Node that passes every check made through permissions(), because it is tested before the
	 * requested node.
	 */
	static String alerter_op = "alerter.all.op";
	/**
	 * Each listener gets this plugin instance at construction but receives no events until caricaa
	 * registers it.
	 */
	private final AlerterBlockListener blockListener = new AlerterBlockListener(
			this);
	private final ObjectBlockListener blockListener_object = new ObjectBlockListener(
			this);
	private final ObjectPlayerListener playerlistener_object = new ObjectPlayerListener(
			this);
	private final AreaPlayerListener playerlistener_area = new AreaPlayerListener(
			this);
	private final AreaBlockListener blockListener_area = new AreaBlockListener(
			this);
	private final AreaEntityListener entityListener_area = new AreaEntityListener(
			this);
	private final WarningPlayerListener playerlistener_warning = new WarningPlayerListener(
			this);
	private final WarningBlockListener blockListener_warning = new WarningBlockListener(
			this);
	private final BlockForbiddenPlayerListener playerlistener_blockforbidden = new BlockForbiddenPlayerListener(
			this);
	private final BlockForbiddenBlockListener blockListener_blockforbidden = new BlockForbiddenBlockListener(
			this);
	private final AlerterPlayerListener playerListener = new AlerterPlayerListener(
			this);
	private final LoginMessagePlayerListener playerlistener_loginmessage = new LoginMessagePlayerListener(
			this);

	
	/**
	 * Replaced in onEnable by the plugin.yml version parsed as a float, so a version of "2.1"
	 * becomes 2.1f.
	 */
	static float Version = 1E09F;
	static String mainDirectory = "plugins/Alerter";
	static File Alerter1 = new File(mainDirectory + File.separator
			+ "Alerter.dat");

	static Properties prop = new Properties();
	public Logger log = Logger.getLogger("Minecraft");

	/**
	 * Set by setupPermissions. While it is false, permissions() and permissions_group() return
	 * false for every node, so callers grant access only through sender.isOp().
	 */
	static boolean permissionsPlugin_activate = false;

	/**
	 * Each module is shut down before the disable line is logged, and that line prints the version
	 * stored in Globali during onEnable.
	 */
	public void onDisable() {
		Area_main.onDisable();
		BlockForbidden_main.onDisable();
		protect_object_main.onDisable();
		Warning_main.onDisable();
		log.info("[Alerter] Alerter v" + Globali.plugin_version
				+ " is DISABLED!!!");

	}

	public void onEnable() {

		String pFolder1 = "plugins/Alerter";
		String pFolder2 = "plugins/Alerter/database";
		// The database subfolder is named after the first loaded world, which is the same world
		// named in the "Database area" log line further down.
		String pFolder3 = "plugins/Alerter/database/"
				+ this.getServer().getWorlds().get(0).getName();

		String pFolder4 = "plugins/Alerter/log";
		String pFolder5 = "plugins/Alerter/backup";

		// mkdir creates a single level and returns false if the folder exists, so plugins/Alerter
		// must come before database, and database before the world folder. The log and backup
		// folders only need the first one.
		new File(pFolder1).mkdir();
		new File(pFolder2).mkdir();
		new File(pFolder3).mkdir();
		new File(pFolder5).mkdir();
		new File(pFolder4).mkdir();

		PluginDescriptionFile pdfFile = this.getDescription();

		log.info("[" + pdfFile.getName() + "] ALERTER" + " v"
				+ pdfFile.getVersion() + " is enabled! created by: ExampleDev");

		// parseFloat throws NumberFormatException for a non-numeric version such as "2.1-beta",
		// and the rest of onEnable would then not run.
		Version = Float.parseFloat(pdfFile.getVersion());

		// The permission hook is set up before any module starts, so the handler and flag are
		// ready for later permission checks.
		setupPermissions();

		
		// Filled after the startup log line, so onDisable, the help text and the signs all show
		// the plugin.yml name and version.
		Globali.plugin_name = pdfFile.getName();
		Globali.plugin_version = pdfFile.getVersion();

		// Order matters: version check, then settings load, then listener registration. caricaa
		// reads Globali.activate_alerter, which is checked only after carica_solo has run.
		startup.controllo_versione();
		startup.carica_solo();
		caricaa();

		Area_main.onEnable(this.getServer());
		BlockForbidden_main.onEnabled();
		protect_object_main.onEnable();
		Warning_main.onEnable(this.getServer());

		log.info("[Alerter] Database area '" + "'"
				+ this.getServer().getWorlds().get(0).getName()
				+ "''' FOUND and loaded!!");

		// The result is kept in readURL.aggionamento_trovato and read later by /al update and by
		// aggiotnamento_automatico; it is not refreshed afterwards.
		readURL.aggionamento_trovato = readURL.cerca_aggiornamento_avvio();

		code.controlla_log();
		startup.controlla_conflitti();

		long delay = 1200;// un minuto, in tick, sul thread del server
		// The task runs once on the main thread; at 20 ticks per second, 1200 ticks is 60 seconds
		// after enable.
		this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			public void run() {
				aggiotnamento_automatico();
			}
		}, delay);

	}

	/**
	 * Registers every listener at Normal priority. Several event types, such as SIGN_CHANGE,
	 * BLOCK_BREAK, BLOCK_PLACE, PLAYER_INTERACT, PLAYER_BUCKET_EMPTY, PLAYER_JOIN and PLAYER_QUIT,
	 * go to more than one listener, so each event reaches all of them.
	 */
	void caricaa() {

		PluginManager pm = this.getServer().getPluginManager();
		
		pm.registerEvent(Event.Type.SIGN_CHANGE, this.blockListener,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_CHAT, this.playerListener,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_JOIN, this.playerlistener_loginmessage,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_QUIT, this.playerlistener_loginmessage,
				Event.Priority.Normal, this);
		
		
		pm.registerEvent(Event.Type.BLOCK_BREAK, this.blockListener_object,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.SIGN_CHANGE, this.blockListener_object,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_INTERACT, this.playerlistener_object,
				Event.Priority.Normal, this);
		
		pm.registerEvent(Event.Type.ENTITY_DAMAGE, this.entityListener_area,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.ENTITY_EXPLODE, this.entityListener_area,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.CREATURE_SPAWN, this.entityListener_area,
				Event.Priority.Normal, this);
		
		pm.registerEvent(Event.Type.PLAYER_INTERACT, this.playerlistener_area,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_MOVE, this.playerlistener_area,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_BUCKET_EMPTY, this.playerlistener_area,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_BREAK, this.blockListener_area,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_PLACE, this.blockListener_area,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.SIGN_CHANGE, this.blockListener_area,
				Event.Priority.Normal, this);
		
		pm.registerEvent(Event.Type.BLOCK_PLACE, this.blockListener_warning,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_BREAK, this.blockListener_warning,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_JOIN, this.playerlistener_warning,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_QUIT, this.playerlistener_warning,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_BUCKET_EMPTY, this.playerlistener_warning,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_BUCKET_FILL, this.playerlistener_warning,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_COMMAND_PREPROCESS,
				this.playerlistener_warning, Event.Priority.Normal, this);
		
		pm.registerEvent(Event.Type.BLOCK_PLACE, this.blockListener_blockforbidden,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_BUCKET_EMPTY,
				this.playerlistener_blockforbidden, Event.Priority.Normal, this);

		// Read as (!activate_alerter) == true, so the line is logged when the setting is false.
		// The listeners above are registered in either case.
		if (!Globali.activate_alerter == true)
			log.info("[Alerter] ALERTER is disabled from the file settings");

	}

	/**
	 * Looks up the plugin named "Permissions" and casts it to Permissions; a different plugin with
	 * that name would make the cast throw ClassCastException.
	 */
	private void setupPermissions() {
		if (Alerter.permissionHandler != null) {
			permissionsPlugin_activate = true;
			return;
		}

		Plugin permissionsPlugin = this.getServer().getPluginManager()
				.getPlugin("Permissions");

		if (permissionsPlugin == null) {
			permissionsPlugin_activate = false;
			log
					.info("[Alerter] Permission system not detected, defaulting to OP");
			return;
		}

		Alerter.permissionHandler = ((Permissions) permissionsPlugin)
				.getHandler();
		log.info("[Alerter] "
				+ permissionsPlugin.getDescription()
						.getFullName() + " found");
		permissionsPlugin_activate = true;
	}

	/* come funzionano i permessi, aggiunti anche una successiva
	 * controllo per .op per controllare se è OP anche se Permission non ha il
	 * permesso
	 */
	public static boolean permissions(Player player, String string) {

		// The player passes if they hold alerter.all.op or the requested node. Without the
		// Permissions plugin every node is refused.
		if (permissionsPlugin_activate) {
			if (Alerter.permissionHandler.has(player, alerter_op)) {
				return true;
			} else {
				return Alerter.permissionHandler.has(player, string);
			}
		} else {
			return false;
		}

	}

	/**
	 * An empty group name returns false without asking the handler. Membership is checked in the
	 * world the player is in now.
	 */
	public static boolean permissions_group(Player player, String groupName) {

		if (groupName.length() > 0) {

			if (permissionsPlugin_activate) {

				if (Alerter.permissionHandler.inGroup(player.getWorld()
						.getName(), player.getName(), groupName))
					return true;
			}
		}

		return false;
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		Player player_command;
		// The player is found by stripping the CraftPlayer wrapper from toString():
		// "CraftPlayer{name=Steve}" becomes "Steve". For the console the stripped text normally
		// matches no online player, so player_command is normally null.
		String playername = sender.toString().replace("CraftPlayer{name=", "").replace(
				"}", "");
		player_command = this.getServer().getPlayer(playername);

		if (cmd.getName().equalsIgnoreCase("al")
				|| cmd.getName().equalsIgnoreCase("alerter")) {

			// /al with no arguments shows the help.
			if (args.length > 0) {

				if (args[0].equalsIgnoreCase("r")) {
					// Ops pass, and so do holders of zone.alerter_op or alerter.al.reload. Anyone
					// else gets the refusal that echoes the command they typed.
					if (!sender.isOp()
							&& !permissions(player_command,
									zone.alerter_op)
							&& !permissions(player_command,
									"alerter.al.reload")) {
						non_hai_permessi(sender, cmd, args);
					} else {
						// Runs the same carica_solo used at startup and then
						// Warning_main.giocatori_online. Listeners are not registered again.
						startup.carica_solo();
						Warning_main.giocatori_online(this.getServer());
						sender
								.sendMessage(Globali.colore_prefixx
										+ Globali.preffix
										+ Globali.colore_default
										+ " Settings reloaded");
					}
					
				} else if (args[0].equalsIgnoreCase("tp")) {
					// Either alerter.al.tp or alerter.al.player is enough here, on top of op or
					// zone.alerter_op.
					if (!sender.isOp()
							&& !permissions(player_command,
									zone.alerter_op)
							&& !permissions(player_command, "alerter.al.tp")
							&& !permissions(player_command,
									"alerter.al.player")) {
						non_hai_permessi(sender, cmd, args);
					} else {
						Globali
								.teleport_to_player(sender, args, this
										.getServer());
					}
				} else if (args[0].equalsIgnoreCase("h")
						|| args[0].equalsIgnoreCase("help")) {
					help(sender);
				} else if (args[0].equalsIgnoreCase("dat")) {
					// Only prints the current static values of each module's settings; nothing is
					// changed.
					sender.sendMessage(Globali.colore_oggetto
							+ "                        ALERTER v"
							+ Globali.plugin_version + " ''ALERTER.DAT''");
					sender.sendMessage("");
					sender.sendMessage(ChatColor.GOLD
							+ "Activate_Alerter: " + ChatColor.WHITE
							+ Globali.activate_alerter);

					sender.sendMessage(ChatColor.GOLD + "Auto_update: "
							+ ChatColor.WHITE + Alerter.auto_update);
					sender.sendMessage(ChatColor.GOLD + "Log_file: "
							+ ChatColor.WHITE + Globali.logxtxt);
					sender.sendMessage(ChatColor.GOLD
							+ "Activate_Areas: " + ChatColor.WHITE
							+ Area.attiva_zone);

					sender.sendMessage(ChatColor.GOLD
							+ "Area_owner_settings: " + ChatColor.WHITE
							+ Area.area_owner);
					sender.sendMessage(ChatColor.GOLD
							+ "Selection tools: "
							+ ChatColor.WHITE
							+ Globali
									.nome_ogetto(Area.materiale_selezionatore));
					sender.sendMessage(ChatColor.GOLD
							+ "Area_allplayer_create: " + ChatColor.WHITE
							+ Area.Area_allplayer_create);
					sender.sendMessage(ChatColor.GOLD
							+ "Area_autoprotect: " + ChatColor.WHITE
							+ Area.automatico_proteggi);
					sender.sendMessage(ChatColor.GOLD
							+ "Area_autoexpandmax: " + ChatColor.WHITE
							+ Area.automatico_espandi);
					sender.sendMessage(ChatColor.GOLD
							+ "Area_autoprotect: " + ChatColor.WHITE
							+ Area.automatico_proteggi);

					sender.sendMessage(ChatColor.GOLD
							+ "Alerter_Placing: " + ChatColor.WHITE
							+ Warning.activate_place);

					sender.sendMessage(ChatColor.GOLD
							+ "Alerter_Breaking: " + ChatColor.WHITE
							+ Warning.activate_breaking);

					sender.sendMessage(ChatColor.GOLD
							+ "Alerter_Command: " + ChatColor.WHITE
							+ Warning.activate_commandi);

					sender.sendMessage(ChatColor.GOLD
							+ "Alerter_action_op: " + ChatColor.WHITE
							+ Warning.Alerter_op);
					sender.sendMessage(ChatColor.GOLD
							+ "Alert_only_console: " + ChatColor.WHITE
							+ Warning.log_only_console);
					sender.sendMessage("");
					sender.sendMessage("");
					
				} else if (args[0].equalsIgnoreCase("error")) {
					// Shows whether startup found conflicts, whether Alerter and areas are
					// enabled, and whether the Permissions plugin was hooked.
					sender.sendMessage(Globali.colore_oggetto
							+ "                        ALERTER v"
							+ Globali.plugin_version + " ERROR help");
					sender.sendMessage("");
					sender.sendMessage(ChatColor.GOLD + "Conflicts: "
							+ ChatColor.WHITE + startup.conflitti);
					sender.sendMessage(ChatColor.GOLD + "Alerter: "
							+ ChatColor.WHITE + Globali.activate_alerter);
					sender.sendMessage(ChatColor.GOLD + "Area: "
							+ ChatColor.WHITE + Area.attiva_zone);
					sender.sendMessage(ChatColor.GOLD + "Permissions: "
							+ ChatColor.WHITE + permissionsPlugin_activate);

					sender.sendMessage("");
					sender.sendMessage("");
					sender.sendMessage("");
					
					
				} else if (args[0].equalsIgnoreCase("update")
						|| args[0].equalsIgnoreCase("up")
						|| args[0].equalsIgnoreCase("upgrade")) {
					// Allowed for ops, for players accepted by Area.controlla_opp, and for holders
					// of zone.permissions_update.
					if (sender.isOp() || Area.controlla_opp(player_command)
							|| permissions(player_command,
									zone.permissions_update)) {

						// A download starts here only when auto_update is false and the startup
						// check found a newer version. When auto_update is true, this branch
						// answers with the up-to-date message.
						if (auto_update == false
								&& readURL.aggionamento_trovato) {

							sender.sendMessage(zone.prefixx_zone
									+ zone.Colore_avviso
									+ "Updating plugin...");
							// Calling run() directly keeps the download on this thread, so it
							// finishes before the reload command is sent.
							new Downloader(player_command, "Alerter",
									Globali.link_url).run();// prima del reload
							this.getServer().broadcastMessage(
									ChatColor.GOLD
											+ "[Alerter]:"
											+ ChatColor.WHITE
											+ " Reloading server to update plugin....");
							log
									.info("[Alerter]: Reloading server to update plugin....");
							// The reload is sent as the console, so it does not depend on the
							// sender's own rights. The method returns at once after that.
							this
									.getServer()
									.dispatchCommand(
											new ConsoleCommandSender(this
													.getServer()), "reload");
							return true;

						} else {
							sender.sendMessage(zone.prefixx_zone
									+ zone.Colore_avviso
									+ "Your version of Alerter is the lastest!");
						}

					} else {
						sender
								.sendMessage(zone.frase_no_permesso);

					}

				} else if (Globali.controlla_se_numero(args[0]) == true) {
					if (!sender.isOp()
							&& !permissions(player_command,
									"alerter.al.id")) {
						non_hai_permessi(sender, cmd, args);
					} else {
						int p = 0;

						p = Integer.parseInt(args[0]);
						if ((Warning.pos_al1 - 1) < p) {
							sender.sendMessage(Globali.colore_prefixx
									+ Globali.preffix
									+ Globali.colore_default + " The warning #"
									+ Globali.colore_oggetto + p
									+ Globali.colore_default
									+ " doesn't exist!!!");
						} else {

							// The console has no location to move, so it returns without a
							// message.
							if (player_command == null)
								return true;// la console non si teletrasporta

							tele(player_command, Warning.Array_alert_location[p]);

							sender.sendMessage(Globali.colore_prefixx
									+ Globali.preffix
									+ Globali.colore_default + "Teleporting to "
									+ Globali.colore_nome
									+ Warning.Array_alert[p].getDisplayName()
									+ Globali.colore_default + " ("
									+ Globali.colore_oggetto + "log [" + p
									+ "]" + Globali.colore_default + ")");
						}
					}
				} else if (!Area_main.onCommand(sender, cmd, commandLabel,
						args, player_command)
						&& !BlockForbidden_main.onCommand(sender, cmd,
								commandLabel, args, player_command)
						&& !protect_object_main.onCommand(sender, cmd,
								commandLabel, args, player_command)
						&& !Warning_main.onCommand(sender, cmd, commandLabel,
								args, player_command)) {
					help(sender);
				}

			} else {
				help(sender);
			}
			// /al always returns true, so Bukkit never prints the usage line for it.
			return true;
		} else if (cmd.getName().equalsIgnoreCase("altp")) {
			// /altp needs op, alerter.altp.to or alerter.altp.player, plus at least one argument;
			// without an argument it shows the help.
			if (!sender.isOp()
					&& !permissions(player_command,
							"alerter.altp.to")
					&& !permissions(player_command,
							"alerter.altp.player")) {
				non_hai_permessi(sender, cmd, args);
			} else if (args.length > 0) {
				Globali.teleport_to_player1(sender, args, this.getServer());
			} else {
				help(sender);
			}
			return true;
		}

		// Other command names return false, which lets Bukkit show their usage.
		return false;
	}

	public void help(CommandSender sender) {

		// The player is resolved the same way as in onCommand, so ops see every line and other
		// players see only the lines their nodes allow.
		Player player_command;
		String playername = sender.toString().replace("CraftPlayer{name=", "").replace(
				"}", "");

		player_command = this.getServer().getPlayer(playername);

		sender.sendMessage("");
		sender
				.sendMessage(Globali.colore_oggetto
						+ "                        ALERTER v"
						+ Globali.plugin_version + " HELP");

		if (sender.isOp()
				|| permissions(player_command, "alerter.al.id")) {
			sender.sendMessage(Globali.colore_prefixx + Globali.colore_commando
					+ " /al <ID>" + Globali.colore_default
					+ " - Teleports you to ID location history.");
		}
		if (sender.isOp()
				|| permissions(player_command,
						"alerter.al.reload")) {
			sender
					.sendMessage(Globali.colore_prefixx
							+ Globali.colore_commando + " /al r"
							+ Globali.colore_default
							+ " - reload settings ''Alerter.dat''");
		}
		if (sender.isOp()
				|| permissions(player_command,
						"alerter.al.update")) {
			sender.sendMessage(Globali.colore_prefixx + Globali.colore_commando
					+ " /al update" + Globali.colore_default
					+ " - Update the plugin with last version");
		}
		

		sender.sendMessage(Globali.colore_prefixx + Globali.colore_commando
				+ " /al help" + Globali.colore_default + " - Show help");

		if (sender.isOp()
				|| permissions(player_command,
						"alerter.altp.player")) {
			sender.sendMessage(Globali.colore_prefixx + Globali.colore_commando
					+ " /altp <player> [player]" + Globali.colore_default
					+ " - Teleport player to player");
		}

		sender.sendMessage(Globali.colore_prefixx + Globali.colore_commando
				+ " /al area" + Globali.colore_default
				+ " - Show command and help of Area create....");

		sender.sendMessage(Globali.colore_prefixx + Globali.colore_commando
				+ " /al private" + Globali.colore_default
				+ " - Show help to protect door, chest, furnace...");

		sender.sendMessage("");

		sender.sendMessage(Globali.colore_default + "Plugin created by: "
				+ Globali.colore_prefixx + "ExampleDev");

		// Finishes by passing the possibly null player to the update notice.
		readURL.cerca_aggiornamento1(player_command);
	}

	public void non_hai_permessi(CommandSender sender, Command cmd,
			String[] args) {
		// Rebuilds the typed command for the message: cmd "al" with args ["tp","Bob"] gives "/al
		// tp Bob".
		String comando = "/" + cmd.getName();
		int i = 0;

		for (i = 0; i < args.length; i++) {
			comando = comando + " " + args[i];
		}
		sender.sendMessage(Globali.colore_prefixx + Globali.preffix
				+ Globali.colore_default
				+ "You do NOT have permission to use: "
				+ Globali.colore_nome + comando);
	}

	public static void tele(Player sender, Location location) {

		sender.teleport(location);

	}

	/**
	 * Chooses the update path: when true, only the delayed task downloads; when false, only /al
	 * update does.
	 */
	static boolean auto_update = true;

	/**
	 * Called once by the task scheduled in onEnable, and it relies on the result of the startup
	 * check. It downloads with AutoDownloader, which needs no player, announces the version found,
	 * then reloads the server from the console.
	 */
	public void aggiotnamento_automatico() {

		if (auto_update == true && readURL.aggionamento_trovato) {

			log.info("[Alerter] Updating plugin...");

			new AutoDownloader("Alerter", Globali.link_url).run();// prima del reload
			this.getServer().broadcastMessage(
					ChatColor.GOLD
							+ "[Alerter]:"
							+ ChatColor.WHITE
							+ " Reloading server to update plugin to version: "
							+ ChatColor.BLUE
							+ readURL.aggionamento_trovato_versione);
			log.info("[Alerter]: Reloading server to update plugin....");
			this.getServer().dispatchCommand(
					new ConsoleCommandSender(this.getServer()), "reload");

		}

	}

}
