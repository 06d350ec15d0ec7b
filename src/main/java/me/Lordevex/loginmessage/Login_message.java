/*
 * Holds no state; its only constructor returns without doing anything.
 */
package me.Lordevex.loginmessage;

public class Login_message 
{

	public Login_message() 
	{		
		return;
	}	
	
}
