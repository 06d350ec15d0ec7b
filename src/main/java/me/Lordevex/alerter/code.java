/*
 * Appends timestamped lines to one text log file per day under plugins/Alerter/log/ and deletes
 * day files older than a set number of days. log_lineatxt names each file day-Mon-year.txt.
 * controlla_log splits those same names on "-" to get the date back, compares it with a cutoff
 * taken from Globali.log_day, and passes older files to elimina, so the naming and the parsing
 * must change together.
 */
package me.Lordevex.alerter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;

public class code {
	public static Logger log = Logger.getLogger("Minecraft");
		
	boolean permissions (String permission){
		return false;	 
	}
	
		static  String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
		static int[] months1 = {31,28,31,30,31,30,31,31,30,31,30,31};

	static String pFile = "plugins/Alerter/log/";
		/**
		 * When coordinate is empty, the location's coordinates, truncated toward zero, are
		 * appended; otherwise coordinate is appended and location is not read. Example: x=10.7,
		 * y=64.0, z=-3.5 gives "(x=10, y=64, z=-3)".
		 */
		public static void log_lineatxt(String text, String coordinate, Location location){

			Date date = new Date();
			// Characters 8 and 9 of Date.toString() are the two-digit day, so "04" parses to 4 and
			// file names have no leading zero.
			int dayOfMonth =  Integer.parseInt(date.toString().charAt(8) + "" + date.toString().charAt(9));
			try{
				String loc = "";
				if(coordinate.length() == 0)loc = " (x=" + (int)location.getX() +", y=" + (int)location.getY() + ", z=" + (int)location.getZ() + ")";
				String data = "[" + + date.getHours() + ":" + date.getMinutes()+ ":" + date.getSeconds() + "]";
				 GregorianCalendar gcalendar = new GregorianCalendar();
			// Opens in append mode; if the log directory is missing, the IOException is printed
			// and the line is lost.
			PrintWriter pw = new PrintWriter(new FileWriter(pFile + dayOfMonth + "-" + months[gcalendar.get(Calendar.MONTH)]+ "-"  + (date.getYear()+1900) +".txt",true));
		pw.println(data + text.replaceAll(ChatColor.WHITE+"", "").replaceAll(ChatColor.GREEN+"", "").replaceAll(ChatColor.RED+"", "").replaceAll(ChatColor.YELLOW+"", "").replaceAll(ChatColor.GOLD+"", "") + loc + coordinate);

			pw.close();

			} 
			catch(IOException e){
				e.printStackTrace();
			}
		}
		
		static void controlla_log(){
		if(Globali.logxtxt){
			File dir = new File("plugins/Alerter/log/");
			 String[] files = dir.list(); 
	         int count = 0;
			Date date = new Date();
			 int dayOfMonth =  Integer.parseInt(date.toString().charAt(8) + "" + date.toString().charAt(9));
			 // This cutoff day can be zero or negative, and the loop below corrects that. Example:
			 // day 5 of March with log_day 10 gives -5. Stepping back to February adds 28, so the
			 // cutoff is February 23.
			 int giorno1 = dayOfMonth - Globali.log_day;
			 int mese1 = date.getMonth();
			 int anno1 = date.getYear() + 1900;
			 int giorno,anno;
		
			 // Walk back through previous months until the cutoff day is positive
			 while(true){
				 if(giorno1 <= 0){
					 mese1--;

					while(true){
						if(mese1 < 0){
							mese1 = 12 + mese1;
							anno1--;
						}
						else break;

					}

					giorno1 = giorno1 + months1[mese1];
				}
				 else break;
				 
				 
			 }
	         while(count < files.length){
	             if(files[count].contains(".txt")){
	            String temp = files[count].replace(".txt", "");
	            String temp1[] = temp.split("-");

	            if(temp1.length >= 3){
	            	int mese = 0;
	            if(temp1[1].contains("Jan")) mese = 0;
	            else if(temp1[1].contains("Feb")) mese = 1;
	            else if(temp1[1].contains("Mar")) mese = 2;
	            else if(temp1[1].contains("Apr")) mese = 3;
	            else if(temp1[1].contains("May")) mese = 4;
	            else if(temp1[1].contains("Jun")) mese = 5;
	            else if(temp1[1].contains("Jul")) mese = 6;
	            else if(temp1[1].contains("Aug")) mese = 7;
	            else if(temp1[1].contains("Sep")) mese = 8;
	            else if(temp1[1].contains("Oct")) mese = 9;
	            else if(temp1[1].contains("Nov")) mese = 10;
	            else if(temp1[1].contains("Dec")) mese = 11;
	            
	            // A non-numeric day or year part throws NumberFormatException out of this method.
	            anno = Integer.parseInt(temp1[2].replaceAll(" ", ""));
	            giorno = Integer.parseInt(temp1[0].replaceAll(" ", ""));
	            // Year, then month, then day are compared, so only files strictly before the
	            // cutoff are deleted; a file dated on the cutoff day stays.
	            if(anno < anno1) elimina(pFile + files[count]);
	            else if(anno == anno1){
	            	if(mese < mese1) elimina(pFile + files[count]);
	            	else if(mese == mese1){
	            		if(giorno < giorno1) elimina(pFile + files[count]);
	            	}
	            }
	            }
	             }
	             count++;
	         }}
		}
		
	/**
	 * Each failed check throws IllegalArgumentException. controlla_log does not catch it, so one
	 * failed deletion stops pruning of the remaining files.
	 */
	static void elimina(String fileName){
		File file = new File(fileName);
		 
        if (!file.exists()) {
            throw new IllegalArgumentException(
                "Delete: no such file or directory: " + fileName);
        }
 
        if (!file.canWrite()) {
            throw new IllegalArgumentException("Delete: write protected: "
                + fileName);
        }
 
        // If it is a directory, make sure it is empty
        if (file.isDirectory()) {
            String[] files = file.list();
            if (files.length > 0) {
                throw new IllegalArgumentException(
                    "Delete: directory not empty: " + fileName);
            }
        }
 
        // Attempt to delete it
        boolean success = file.delete();
 
        if (!success) {
            throw new IllegalArgumentException("Delete: deletion failed");
        }
	}
	
	
	
}
