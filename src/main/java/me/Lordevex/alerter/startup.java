/*
 * Creates, upgrades and reads the plugin's settings file plugins/Alerter/Alerter.dat, and checks
 * the plugins folder for conflicting plugins. controllo_versione calls crea_file to seed a missing
 * file. It rewrites the file through salva_settings_universale when File_version is below 1.32,
 * then carica_solo loads the values into static flags of Globali, readURL and Alerter.
 * controlla_conflitti stands apart and leaves its result in the conflitti string.
 */
package me.Lordevex.alerter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

public class startup {
	static String  mainDirectory = "plugins/Alerter";  
	static File Alerter1 =  new File( mainDirectory + File.separator + "Alerter.dat");	
	/**
	 * Shared by crea_file and carica_solo; load adds to it without clearing, so keys put earlier
	 * stay in it.
	 */
	static Properties prop = new Properties();	
	public static Logger log = Logger.getLogger("Minecraft");
	static void controllo_versione(){
		File dir_plugin = new File( mainDirectory);
		dir_plugin.mkdir();
		crea_file();
		if(Alerter1.exists()){
			// Starts high so that a read failure skips the rewrite. A file with no File_version
			// key reads as 1.0 and is rewritten.
			float file_version_now = 999999.9F;
			Properties fileProps = new Properties();
			try {
				FileInputStream input = new FileInputStream(Alerter1);
				fileProps.load(input);
				file_version_now = Float.parseFloat(fileProps.getProperty("File_version","1.0"));
				input.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		if(file_version_now < 1.32)salva_settings_universale();
		carica_solo();
		

		}
		
		
	}
		
		/**
		 * Both position counters are reset before the file is read.
		 */
		static void carica_solo() {
		try {
			
			Globali.pos_materiali_rotti=  0;
			Globali.pos_materiali=  0;
			FileInputStream in = new FileInputStream(Alerter1);
			prop.load(in);
			in.close();
			
				// This key has no default. If it is missing, getProperty returns null and contains
				// throws NullPointerException, which the catch below does not handle.
				if(prop.getProperty("Activate_Alerter").contains("true"))
					Globali.activate_alerter=true;
				else 
					Globali.activate_alerter=false;
				
		
				// Any value containing "true" counts as true, so "untrue" enables it too; a
				// missing key uses the "true" default.
				if(prop.getProperty("Search_upgrade","true").contains("true"))
					readURL.search_update=true;
				else 
					readURL.search_update=false;
				
				
				
				if(prop.getProperty("Log_file","true").contains("true"))
					Globali.logxtxt=true;
				else 
					Globali.logxtxt=false;
				
				if(prop.getProperty("Auto_update","true").contains("true"))
					Alerter.auto_update = true;
				else 
					Alerter.auto_update = false;
				
				// Spaces are removed before parsing. A non-numeric value throws
				// NumberFormatException: the handler below prints it and log_day keeps its value.
				Globali.log_day = Integer.parseInt(prop.getProperty("Log_file_day","10").replaceAll(" ", ""));
				
			
			} 
		 catch (IOException | NumberFormatException e) {
			e.printStackTrace();
		}
		
		}
		
		/**
		 * Reads every known key with its default, then recreates the file and writes the values
		 * back in four blocks. Each block is its own store call, so each gets its own comment
		 * header and timestamp. Keys not read here are dropped, and Auto_update is always written
		 * as "true" whatever it held.
		 */
		static void salva_settings_universale(){
			try {		
				Properties loadedProps = new Properties();
				FileInputStream input = new FileInputStream(Alerter1);
				loadedProps.load(input);
				String Log_Breaking = loadedProps.getProperty("Log_Breaking", "");
				String Log_Placing = loadedProps.getProperty("Log_Placing", "");
				String Alerter_Command = loadedProps.getProperty("Alerter_Command", "true");
				String Alerter_Placing = loadedProps.getProperty("Alerter_Placing", "true");
				String Activate_Alerter = loadedProps.getProperty("Activate_Alerter", "true");
				String Alerter_Breaking = loadedProps.getProperty("Alerter_Breaking", "true");
				String Selection_tools = loadedProps.getProperty("Selection_tools", "286");
				String Search_upgrade = loadedProps.getProperty("Search_upgrade", "true");
				String Activate_Areas = loadedProps.getProperty("Activate_Areas", "true");
				String Alerter_action_op = loadedProps.getProperty("Alerter_action_op", "false");
				String Log_file =loadedProps.getProperty("Log_file", "true");
				String Log_file_day =loadedProps.getProperty("Log_file_day", "10");
				String Area_owner_settings =loadedProps.getProperty("Area_owner_settings", "true");
				String Protect_object =loadedProps.getProperty("Protect_object", "true");
				String Block_forbidden =loadedProps.getProperty("Block_forbidden", "");
				String Area_autoprotect =loadedProps.getProperty("Area_autoprotect", "false");
				String Area_autoexpandmax =loadedProps.getProperty("Area_autoexpandmax", "false");
				String Alert_only_console =loadedProps.getProperty("Alert_only_console", "false");
				String Area_allplayer_create =loadedProps.getProperty("Area_allplayer_create", "false");

				// The input is closed before the delete, since an open stream can keep the file
				// from being deleted on some platforms.
				input.close();
				Properties storeProps = new Properties();
				Alerter1.delete();
				while(Alerter1.exists()){}
			    Alerter1.createNewFile();  
				FileOutputStream output = new FileOutputStream(Alerter1);
				
				// Storing the still-empty Properties writes only the title comment and a timestamp
				// at the top of the file.
				storeProps.store(output, Globali.plugin_name + " version " + Globali.plugin_version + "\r\n" + "You can edit online: http://config-editor.example/php/Alerter/index.php" );
				
				storeProps.clear();
				storeProps.put("Activate_Alerter", Activate_Alerter);
				storeProps.put("File_version", Globali.plugin_version);
			    storeProps.put("Search_upgrade", Search_upgrade);
				storeProps.put("Log_file",Log_file);
				storeProps.put("Log_file_day", Log_file_day);
				storeProps.put("Auto_update", "true");
			    storeProps.store(output, "\r\n" +"General Settings");
			    storeProps.clear();
				storeProps.put("Activate_Areas", Activate_Areas);
				storeProps.put("Selection_tools", Selection_tools);
				storeProps.put("Area_owner_settings", Area_owner_settings);
				storeProps.put("Area_autoprotect", Area_autoprotect);
				storeProps.put("Area_autoexpandmax", Area_autoexpandmax);
				storeProps.put("Area_allplayer_create", Area_allplayer_create);
			    storeProps.store(output, "\r\n" +"Area Settings");
			    storeProps.clear();
				storeProps.put("Alerter_Placing", Alerter_Placing);
				storeProps.put("Log_Placing", Log_Placing);
				storeProps.put("Alerter_Breaking", Alerter_Breaking);
				storeProps.put("Log_Breaking", Log_Breaking);
				storeProps.put("Alerter_Command", Alerter_Command);
				storeProps.put("Alerter_action_op", Alerter_action_op);
				storeProps.put("Alert_only_console", Alert_only_console);
			    storeProps.store(output, "\r\n" + "Warning Settings");
			    storeProps.clear();
			    storeProps.put("Protect_object", Protect_object);
				storeProps.put("Block_forbidden", Block_forbidden);
			    storeProps.store(output, "\r\n" +"Other Settings");
			
				output.flush();
				output.close();
				
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		
		/**
		 * Writes only Log_Breaking1=49,7 and no File_version. controllo_versione then reads the
		 * new file as version 1.0 and rewrites it at once through salva_settings_universale, which
		 * does not keep Log_Breaking1.
		 */
		public static void crea_file(){
			File dir_plugin = new File( mainDirectory);
			dir_plugin.mkdir();
			if(!Alerter1.exists()){
				try {
					Alerter1.createNewFile();
					FileOutputStream output = new FileOutputStream(Alerter1);
				prop.put("Log_Breaking1", "49,7");
					prop.store(output, Globali.plugin_name + " version " + Globali.plugin_version);
					output.flush();
					output.close();
				}
				catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		 static String[] array_conflitti = new String[2];
		/**
		 * Example: jars named Lockette.jar and RegiosPlus.jar give "Lockette, Regios, ", which is
		 * logged and stored in conflitti. With no match, conflitti keeps its default text.
		 */
		public static void controlla_conflitti() {
			array_conflitti[0] = "Lockette";
			array_conflitti[1] = "Regios";
			File dir = new File("plugins");
			 String[] files = dir.list(); 
	         int count = 0;
	         String conflitti1 = "";
	         while(count < files.length){
	             if(files[count].contains(".jar")){
	            	  String return1 = controlla_conflitti_nomi(files[count]);
	            	  // These != "" tests compare references. They hold because an empty result is
	            	  // the same "" literal, while any concatenation builds a new string.
	            	  if(return1 != "")conflitti1 += return1;
	             }
	             count++;
	         }
	         if(conflitti1 != ""){
	        	 log.info("[Alerter]: WARNING Plugin conflicts detected: " + conflitti1);
	        	 conflitti = conflitti1;
	         }
	             
	         
		}
		 static String conflitti = "NO Plugin conflicts detected";
		/**
		 * Case-sensitive substring match that returns the first listed name found plus ", ", so
		 * one jar adds at most one name.
		 */
		public static String controlla_conflitti_nomi(String nome) {
			int count1 = array_conflitti.length;
			int count = 0;
	         while(count < count1){
	             if(nome.contains(array_conflitti[count])){
	            	 return array_conflitti[count] + ", ";
	             }
	             count++;
	         }
		 return "";
		}
		
}
