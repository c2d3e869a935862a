package com.obnolio.dayima.model.knowledge;

import java.io.Serializable;

/**
 * 知识model
 * 
 */
public interface KnowledgeModel extends Serializable {

}
