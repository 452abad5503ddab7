// Stand-in for MobVista's MvWallHandler (MobVista SDK), the app-wall of offers; its ad server
// can't be reached here. startWall() shows the unit id on a dialog whose title bar takes the
// "wall_title_background_color" colour resource.
package com.mobvista.msdk.out;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class MvWallHandler {
    private final Map<String, Object> properties;
    private final Context context;

    /** Properties of a wall for the unit: "unit_id", to which the wall colours may be added. */
    public static Map<String, Object> getWallProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public MvWallHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    /** Nothing to fetch: records the wall's properties. */
    public void load() {
        Log.i("MvWallHandler", "load " + properties);
    }

    public void startWall() {
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText((String) properties.get("unit_id"));
        Object color = properties.get("wall_title_background_color");
        if (color instanceof Integer) {
            title.setBackgroundColor(context.getResources().getColor((Integer) color));
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(title);
        dialog.show();
    }
}
