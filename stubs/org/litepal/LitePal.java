// 替代 LitePal 1.x（org.litepal:core）的 org.litepal.LitePal：只含本应用调用的 initialize(Context)。
// 数据库由 LitePalOpenHelper 打开；表在第一次用到某个记录类时才建（见 crud.DataSupport）。
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {

    private static Context sContext;
    private static LitePalOpenHelper sHelper;

    /**
     * 记下应用的 Context，之后所有 DataSupport 操作都在它的数据库上进行。
     */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (sContext != app) {
            if (sHelper != null) {
                sHelper.close();
                sHelper = null;
            }
            sContext = app;
        }
    }

    /**
     * 取可写的数据库（DataSupport 内部使用）。
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            // LitePal itself reports a missing context with its own GlobalException, not
            // IllegalStateException.
            throw new IllegalStateException("LitePal 未初始化：请先调用 LitePal.initialize(Context)");
        }
        if (sHelper == null) {
            sHelper = new LitePalOpenHelper(sContext);
        }
        return sHelper.getWritableDatabase();
    }
}
