package me.Lordevex.warning;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.readURL;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerQuitEvent;

public class WarningPlayerListener extends PlayerListener
{
	public static Alerter plugin;

	public WarningPlayerListener(Alerter instance)
	{
		plugin = instance;	
	}	
	
	public void onPlayerJoin(PlayerJoinEvent event) // entra in gioco
	{
		Player player = event.getPlayer();
		//controllo op
		if(player.isOp() || Alerter.permissions(event.getPlayer(),Warning.alerter_notification))
		{
			// Appends without checking for duplicates; Array_op has room for N (31) entries, and an
			// op past them gets no alerts.
			if(Warning.pos_op<Warning.N)
				Warning.Array_op[Warning.pos_op++]=player;
			//cerca aggiornamento
			readURL.cerca_aggiornamento1(player);
		}
	}
	
	public void onPlayerQuit(PlayerQuitEvent event) // esce dal gioco
	{
		Player player = event.getPlayer();
		//anche chi non e' piu' op (deop dalla console) lascia la lista
		cancella_op(player);
	}
	
	/**
	 * Removes player from the first pos_op entries and shifts later entries down one place so the
	 * filled slots stay contiguous.
	 */
	public void cancella_op(Player player)
	{
		int j=0;
		// The search stops at the last filled slot, pos_op-1; a player not found by then is left
		// alone.
		while(Warning.Array_op[j]!=player)
		{
			if(j<Warning.pos_op-1)
			{
				j++;
			}else
			{
				break;
			}
		}
		if(j<Warning.pos_op && Warning.Array_op[j]==player)
		{
			Warning.Array_op[j]=null;
			for(int i=j;i<Warning.pos_op-1;i++)
			{
				Warning.Array_op[i]=Warning.Array_op[i+1];//ricompone l'array
			}
			Warning.pos_op--;
		}
	}
	
	/**
	 * Adds player only if it is not already found within the first pos_op slots, so repeated /op
	 * calls do not add it twice, and while the N slots have room.
	 */
	public void controlla_op(Player player)
	{
		int j=0;
		while(Warning.Array_op[j]!=player)
		{
			if(j<Warning.pos_op-1)
			{
				j++;
			}else
			{
				break;
			}
		}
		if((j>=Warning.pos_op || Warning.Array_op[j]!=player) && Warning.pos_op<Warning.N)
		{
			Warning.Array_op[Warning.pos_op]=player;
			Warning.pos_op++;
		}
	}
	
	public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event)
	{
		// id_liquido and id_liquido+1 are the two extra ids a bucket can match; for example, 327
		// gives 10 and 11. -2 matches neither.
		int id_liquido=-2;
		if(event.getBucket().getId()==326)//prendo il giusto oggeto
		{
			id_liquido=8;
		}else if(event.getBucket().getId()==327)
		{
			id_liquido=10;
		}
		
		Player player = event.getPlayer();
	
		if(Warning.activate_place && Globali.activate_alerter)
		{
			for(int i=0;i<Warning.pos_materiali;i++)
			{
				String oggetto=Globali.nome_ogetto(Warning.materiali[i]);
				if(( event.getBucket().getId()==Warning.materiali[i] || id_liquido==Warning.materiali[i] || (id_liquido+1)==Warning.materiali[i]) && (oggetto.contains("ID not Found: 0")==false))
				{
					String allarme="["+Warning.pos_al+"] Detected "+Warning.colore_oggetto+oggetto+ Warning.colore_default+" placing by: "+Warning.colore_nome+player.getDisplayName();
					Warning.salva_evento(player,allarme);
					return;
				}
			}
		}
	}
	
	public void onPlayerBucketFill(PlayerBucketFillEvent event)
	{
		if(Warning.activate_breaking && Globali.activate_alerter)
		{
			// There is no early return here, so an id listed twice raises two alerts.
			for(int i=0;i<Warning.pos_materiali_rotti;i++)
			{
				String oggetto=Globali.nome_ogetto(Warning.materiali_rotti[i]);
				if((event.getBlockClicked().getTypeId()==Warning.materiali_rotti[i]) && (oggetto.contains("ID not Found: 0")==false))
				{
					Player player = event.getPlayer();
					String allarme="["+Warning.pos_al+"] Detected "+Warning.colore_oggetto+oggetto+ Warning.colore_default+" destroy caused by: "+Warning.colore_nome+player.getDisplayName();
					Warning.salva_evento(player,allarme);
				}
			}
		}
	}
	
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event)
	{
		if(((!Alerter.permissions(event.getPlayer(),Warning.alerter_notification) && !event.getPlayer().isOp()) || Warning.Alerter_op) && Warning.activate_commandi && Globali.activate_alerter)
		{
			String allarme="["+Warning.pos_al+"] "+Warning.colore_nome+event.getPlayer().getDisplayName()+Warning.colore_default+" use a command: "+Warning.colore_oggetto+event.getMessage();
			// The command text is lowercased before the test, so /LOGIN is masked too.
			if(event.getMessage().toLowerCase().contains("/login") || event.getMessage().toLowerCase().contains("/register") )
			{//va a nascondere la password nel login
				String temp=event.getMessage().toLowerCase().replace("/login", "").replace("/register", "");
				String temp2="";
				// Starting at 1 drops the space left after the command word. For "/login abc",
				// temp is " abc" (4 characters), which gives three asterisks.
				for(int oo=1;oo<temp.length();oo++)
				{
					temp2=temp2+"*";
				}
				if(event.getMessage().toLowerCase().contains("/login"))
				{
					allarme="["+Warning.pos_al+"] "+Warning.colore_nome+event.getPlayer().getDisplayName()+Warning.colore_default+" use a command: "+Warning.colore_oggetto+"/login "+temp2;
				}else if(event.getMessage().toLowerCase().contains("/register")){
					allarme="["+Warning.pos_al+"] "+Warning.colore_nome+event.getPlayer().getDisplayName()+Warning.colore_default+" use a command: "+Warning.colore_oggetto+"/register "+temp2;
				}
			}
			Warning.salva_evento(event.getPlayer(),allarme);
		}
		
		int lunghezza=event.getMessage().length();
		String messaggio=event.getMessage().toLowerCase();
		// Checks only the first three characters, so any command starting with /op reaches this
		// block.
		if(lunghezza>4 && event.getPlayer().isOp() && messaggio.charAt(0)=='/' && messaggio.charAt(1)=='o' && messaggio.charAt(2)=='p')//è un op comando per controllare
		{		
			Player victim=event.getPlayer().getServer().getPlayer(messaggio.replace("/op ", ""));
			int lunghezza_nome=victim!=null ? victim.getName().length() : -1;
			int lunghezza_scritta=messaggio.replace("/op ", "").length();
			// getPlayer can match on part of a name; the length check keeps only a name of exactly
			// the typed length.
			if(victim!=null && (lunghezza_nome==lunghezza_scritta))
			{
				controlla_op(victim);
			}
		}
		
		if(lunghezza>6 && event.getPlayer().isOp() && messaggio.charAt(0)=='/' && messaggio.charAt(1)=='d' && messaggio.charAt(2)=='e' && messaggio.charAt(3)=='o' && messaggio.charAt(4)=='p')//è un op comando per controllare
		{
			// As for /op, the length check keeps only a name of exactly the typed length.
			Player victim=event.getPlayer().getServer().getPlayer(messaggio.replace("/deop ", ""));
			if(victim!=null && victim.getName().length()==messaggio.replace("/deop ", "").length())
			{
				cancella_op(victim);
			}
		}
	}
}
