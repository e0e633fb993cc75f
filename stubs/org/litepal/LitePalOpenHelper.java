// 替代 LitePal 1.x 的数据库打开部分：应用 Context 上的一个 SQLiteOpenHelper。
// 不读 assets/litepal.xml：表由 crud.DataSupport 按记录类的字段在第一次用到时建立。
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class LitePalOpenHelper extends SQLiteOpenHelper {

    /**
     * LitePal itself takes the name and version from litepal.xml; here both are fixed, so raising
     * the version there never reaches onUpgrade.
     */
    static final String DB_NAME = "litepal.db";
    static final int DB_VERSION = 1;

    LitePalOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 表按需建立，这里无事可做
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 只有一个版本；缺的列在第一次用到时补上
    }
}
