/*
 * Contract giving an item a display string title and an int id.
 */
package com.obnolio.dayima.view;

public interface TitledItem {
	String getTitle();	
	int getId();
}
