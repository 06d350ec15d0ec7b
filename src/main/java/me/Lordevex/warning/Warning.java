package me.Lordevex.warning;

import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.code;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Warning
{
	static String alerter_notification="alerter.al.notification";
	static String alerter_op="alerter.all.op";

	public static boolean activate_place=true;
	public static boolean activate_breaking=true;
	public static boolean activate_commandi=true;
	public static boolean log_only_console=false;
	public static boolean Alerter_op=false; // permette di avvisare anche gli op

	public static String preffix="[Alerter]: ";
	
	//permette di segnalare il posizionamento di un oggetto proibito
	public static int [] materiali=new int[Globali.N2];
	public static int pos_materiali=0;
	
	//permette di segnalare il cedimento(rotta) di un oggetto proibito
	public static int [] materiali_rotti=new int[Globali.N2];
	public static int pos_materiali_rotti=0;
	
	//array monitor alert
	static int N=31;
	/**
	 * Alerts go into a ring of N1 slots, so only the most recent 31 players and locations are
	 * kept.
	 */
	static int N1=31;
	public static Player [] Array_alert=new Player[N1];
	public static Location [] Array_alert_location=new Location[N1];// per contollare dove è stato fatto l'allarme
	static int pos_al=0;
	public static int pos_al1=0;
	public static Player [] Array_op=new Player[N];
	public static int pos_op=0;

	// parametri per la presentazione dei messaggi
	static ChatColor colore_oggetto=ChatColor.RED;
	static ChatColor colore_nome=ChatColor.GREEN;
	public static ChatColor colore_default=ChatColor.WHITE;
	public static ChatColor colore_prefixx=ChatColor.GOLD;
	static ChatColor colore_commando=ChatColor.GREEN;
	static ChatColor colore_zone_name=ChatColor.GREEN;

	/**
	 * Logs the alert, sends it to every registered notifier and records who triggered it and
	 * where.
	 */
	public static void salva_evento(Player player,String allarme)
	{
		Logger log=Logger.getLogger("Minecraft");

		// Ops and notification holders are not reported unless Alerter_op is set.
		if((!player.isOp() && !Alerter.permissions(player,alerter_notification)) || Alerter_op)
		{
			log.info(preffix+allarme);
			if(log_only_console==false)
    		{
				for(int i=0;i<pos_op;i++)
				{
					Array_op[i].sendMessage(colore_prefixx+preffix+colore_default+allarme);
				}
    		}

			// pos_al is the same number the callers print as [n] in the alert text, so that number
			// indexes this slot.
			Array_alert[pos_al]=player;
			Array_alert_location[pos_al]=player.getLocation();// per contollare dove è stato fatto l'allarme
			if(Globali.logxtxt)
			{
				code.log_lineatxt(allarme,"", player.getLocation());
			}
			pos_al++;
			if(pos_al1<N1)
			{
				pos_al1++;
			}
    		// Wrap to 0 after slot 30, overwriting the oldest entry.
    		if(pos_al>=N1)
    		{
    			pos_al=0;
    		}
		}		
	}
}
