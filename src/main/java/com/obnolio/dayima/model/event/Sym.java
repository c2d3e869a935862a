/*
 * Plain holder for a symptom's title, keyword, test title and score, with a static lookup by title
 * into SymptomHelper's shared table.
 */
package com.obnolio.dayima.model.event;

import com.obnolio.dayima.logic.event.SymptomHelper;

public class Sym {
	
	public String title;
	public String keyword;
	public String testTitle;
	public int score = 0; 

	public Sym(String title, String keyword, String testTitle, int score) {
		this.title = title;
		this.keyword = keyword;
		this.testTitle = testTitle;
		this.score = score;
	}

	public static Sym fromTitle(String symTitle) {
		// Looks up a symptom by title in the SymptomHelper table.
		return SymptomHelper.getSymptomSyms().get(symTitle);
	}
	
	
}
