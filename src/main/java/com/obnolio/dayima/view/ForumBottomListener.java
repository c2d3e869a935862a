package com.obnolio.dayima.view;

/**
 * Receives the clicks of ForumBottomView's bar and "more" popup by item id.
 */
public interface ForumBottomListener {
    int ID_NEW = 0;
    int ID_BACK = 1;
    int ID_FRIEND = 2;
    int ID_INFORMATION = 3;
    int ID_HEALTHY = 4;
    int ID_SKIN = 5;
    int ID_USER = 6;
    int ID_BACKUP = 7;

    void onClick(int id);
}
