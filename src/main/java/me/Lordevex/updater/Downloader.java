package me.Lordevex.updater;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.logging.Logger;

import me.Lordevex.alerter.Globali;

import org.bukkit.entity.Player;

/**
 * Downloads the jar at the link into plugins/<nome>.jar, replacing the old one, and tells the
 * player, or the log when player is null, how it went.
 */
public class Downloader implements Runnable {
	public static Logger log = Logger.getLogger("Minecraft");
	Player player;
	String nome;
	String link;

	public Downloader(Player player, String nome, String link) {
		this.player = player;
		this.nome = nome;
		this.link = link;
	}

	public void run() {
		avvisa("Downloading the new version of " + nome + "...");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(link).openConnection();
			conn.setReadTimeout(5000);
			conn.setConnectTimeout(5000);
			int responseCode = conn.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				avvisa("Error while downloading the update: " + responseCode);
				return;
			}
			InputStream in = conn.getInputStream();
			byte[] jar = in.readAllBytes();// tutto il file prima di sostituire quello vecchio
			in.close();
			Files.write(new File("plugins", nome + ".jar").toPath(), jar);
			avvisa("Update downloaded into plugins/" + nome + ".jar");
		} catch (Exception e) {
			avvisa("Error while downloading the update: " + e);
		}
	}

	void avvisa(String frase) {
		if (player != null) player.sendMessage(Globali.colore_prefixx + Globali.preffix + Globali.colore_default + frase);
		else log.info(Globali.preffix + frase);
	}
}
