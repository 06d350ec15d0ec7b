package me.Lordevex.updater;

/**
 * The same download as Downloader, for the automatic update: it reports to the log.
 */
public class AutoDownloader extends Downloader {

	public AutoDownloader(String nome, String link) {
		super(null, nome, link);
	}
}
