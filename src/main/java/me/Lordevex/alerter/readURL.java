/*
 * Looks up the newest plugin version on a remote page and tells the console or a player about it.
 * cerca_aggiornamento_avvio fetches the page through readURL1 and parses it. It stores the
 * download link in Globali.link_url and a higher version in aggionamento_trovato_versione, and
 * returns whether that version beats Alerter.Version. cerca_aggiornamento and cerca_aggiornamento1
 * build their player messages from the aggionamento_trovato flag and that stored version.
 */
package me.Lordevex.alerter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Logger;

import org.bukkit.entity.Player;

public class readURL { 
	static boolean aggionamento_trovato = false;
	/**
	 * Stays 0 until cerca_aggiornamento_avvio finds a higher version.
	 */
	static float aggionamento_trovato_versione = 0;
	/**
	 * Set from the Search_upgrade setting when startup.carica_solo loads the config.
	 */
	static boolean search_update = true;
	public static Logger log = Logger.getLogger("Minecraft");
    /**
     * Waits at most 5 seconds to connect and 5 seconds per read; timeouts and other connection
     * failures propagate as exceptions. A non-200 status is reported to the player, or to the log
     * when player is null, and "0" is returned.
     */
    public static String readURL1(String address,Player player) throws Exception { 
    URL url = new URL(address); 
    HttpURLConnection conn = (HttpURLConnection) url.openConnection(); 
    conn.setReadTimeout(5000); 
    conn.setConnectTimeout(5000); 
    int responseCode = conn.getResponseCode(); 

    if(responseCode == HttpURLConnection.HTTP_OK){ 
    ByteArrayOutputStream out = new ByteArrayOutputStream(); 
    byte[] buff = new byte[1024]; 
    int read;
    InputStream in = conn.getInputStream();

    while((read = in.read(buff)) != -1) 
    out.write(buff, 0, read); 
    in.close();

    // All whitespace is stripped, so a body "1.5 # link #" plus a newline comes back as
    // "1.5#link#".
    return out.toString().replaceAll("[\\s]+", ""); 
    } else{
    	String response1 = response(responseCode);
    	if(player != null)player.sendMessage("Error: " + responseCode + " " +response1);
    	else log.info(Globali.preffix + "Error while searcing upgrade: " + responseCode + " " +response1);
    }
    // "0" has no '#', so the parser in cerca_aggiornamento_avvio reads past its end and throws.
    // Its catch turns that into the "Couldn't connect" log line.
    return "0"; 
    } 
    
    /**
     * Codes not listed fall through to the fallback text at the end.
     */
    static String response (int responseCode){
    	   	switch(responseCode){
    	   	case 200:
    	   		return "OK";
    	   	case 201:
    	   		return "Created";
    	   	case 202:
    	   		return "Accepted";
    	   	case 203:
    	   		return "Non-Authoritative Information";
    	   	case 204:
    	   		return "No Content";
    	   	case 205:
    	   		return "Reset Content";
    	   	case 206:
    	   		return "Partial Content";
    	   	case 300:
    	   		return "Multiple Choices";
    	   	case 301:
    	   		return "Moved Permanently";
    	   	case 302:
    	   		return "Temporary Redirect";
    	   	case 303:
    	   		return "See Other";
    	   	case 304:
    	   		return "Not Modified";
    	   	case 400:
    	   		return "Bad Requestd";
    	   	case 402:
    	   		return "Payment Required";
    	   	case 403:
    	   		return "Forbidden";
    	   	case 404:
    	   		return "Not Found";
    	   	case 405:
    	   		return "Method Not Allowed";
    	   	case 406:
    	   		return "Not Acceptable";
    	   	case 407:
    	   		return "Proxy Authentication Required";
    	   	case 408:
    	   		return "Request Time-Out";
    	   	case 409:
    	   		return "Conflict";
    	   	case 410:
    	   		return "Gone";
    	   	case 411:
    	   		return "Length Required";
    	   	case 412:
    	   		return "Precondition Failed";
    	   	case 413:
    	   		return "Request Entity Too Large";
    	   	case 414:
    	   		return "Request-URI Too Large";
    	   	case 500:
    	   		return "Internal Server Error";
    	   	case 501:
    	   		return "Not Implemented";
    	   	case 502:
    	   		return "Bad Gateway";
    	   	case 504:
    	   		return "Gateway Timeout";
    	   	
    	   	
    	   	}
    	   	
    	   	return "Error not Found!!! ";
    	   	
    	   	
    	    }
    
    static void cerca_aggiornamento(Player player){
    	if(aggionamento_trovato) player.sendMessage(zone.prefixx_zone + zone.Colore_avviso +  "New version of Alerter v" + zone.Colore_red +"" + aggionamento_trovato_versione + zone.Colore_avviso +" available!!!");
    	else player.sendMessage(zone.prefixx_zone + zone.Colore_avviso + "Your version of Alerter is the lastest!");
    }
    public static void cerca_aggiornamento1(final Player player) {
    	// Runs only when a newer version is known and automatic updating is off; the messages are
    	// sent one second later on a Timer thread.
    	if(aggionamento_trovato && !Alerter.auto_update)
    	{
    		final Timer t = new Timer();
    		long delay = 1000;
    		t.schedule(new TimerTask() {
    		@Override
    		public void run() {
    			player.sendMessage(zone.prefixx_zone + zone.Colore_avviso +  "New version of Alerter v" + zone.Colore_red +"" + aggionamento_trovato_versione + zone.Colore_avviso +" available!!!");
        		player.sendMessage(zone.prefixx_zone + zone.Colore_avviso + "Write " + zone.Colore_green + "/al update" +zone.Colore_avviso+ " to upgrade to version:" + zone.Colore_red +""+ aggionamento_trovato_versione);
        		// Cancelling after the single run ends the timer's background thread.
        		t.cancel();

    		}
    		
    		}, delay);
    	}

    }
    
    static boolean cerca_aggiornamento_avvio(){
    	
    	// Runs if either update searching or automatic updating is on; player stays null, so fetch
    	// errors go to the log.
    	if(search_update || Alerter.auto_update ){
    	log.info(Globali.preffix + "Searching upgrade...(maybe during few second)");
    	Player player = null;
    	float latestVersion = 0;
    	 String link ="";
        try { 
            // The system property alerter.update.url, when set, replaces the default address.
            String response = readURL1(System.getProperty("alerter.update.url", "http://plugin-updates.example/download/plugin/bukkit/Alerter/plugin_version.html"),player); 
            
            // Response format: <version>#<link>#
            int n = 0;
            String version = "";

            while (response.charAt(n) != '#') {
                version = version + response.charAt(n);
                n++;
            }
            

            // Skips the first '#' so that the second loop collects the link up to the next '#'.
            n++;
            while (response.charAt(n) != '#') {
                link = link + response.charAt(n);
                n++;
            }
            // The link is stored before the version is parsed, so a malformed version still leaves
            // the new link in place.
            Globali.link_url = link;
            latestVersion = Float.parseFloat(version);
        } catch(Exception e) { 
            log.info(Globali.preffix + "Couldn't connect to the Alerter thread."); 
        } 
        // 0 means the fetch or the parse failed. Versions compare as floats, so "1.10" parses as
        // 1.1 and counts as lower than 1.9.
        if(latestVersion != 0){
            if (Alerter.Version < latestVersion) {
    			log.info(Globali.preffix + "New version available: Alerter v" + latestVersion);
                aggionamento_trovato_versione = latestVersion;
                return true;
            }
            else{ 
                log.info(Globali.preffix + "Your version of Alerter is the lastest!");
                return false;
            }
    }
    	}
    	return false;
    }
    public static void scarica_aggiornamento(String link){
    	
    }

}
