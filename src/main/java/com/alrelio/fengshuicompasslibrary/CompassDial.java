/*
 * Converts a compass rotation in degrees into a sitting/facing label built from 24 direction
 * names, each covering a 15-degree sector. getInstance creates one shared instance on its first
 * call.
 */
package com.alrelio.fengshuicompasslibrary;

public class CompassDial {
    private static CompassDial instance = null;

    public int[] dialImages = {
            R.drawable.fscompass_00001,
            R.drawable.fscompass_00002,
            R.drawable.fscompass_00005,
            R.drawable.fscompass_00006,
            R.drawable.fscompass_00007,
            R.drawable.fscompass_00011,
            R.drawable.fscompass_00012,
            R.drawable.fscompass_00013,
            R.drawable.fscompass_00015,
            R.drawable.fscompass_00032,
            R.drawable.fscompass_00037,
            R.drawable.fscompass_00039
    };
    public String[] directionNames = {"子", "癸", "丑", "艮", "寅", "甲", "卯", "乙", "辰", "巽", "巳", "丙", "午", "丁", "未", "坤", "申", "庚", "酉", "辛", "戌", "乾", "亥", "壬"};

    public static CompassDial getInstance(){
        if (instance == null) {
            instance = new CompassDial();
        }
        return instance;
    }

    public CompassDial(){

    }

    /**
    * 计算坐山朝向
    */
    public String getSittingFacing(float rotateDegrees){
        // Adding 7.5 centres each sector on its name, and adding 720 keeps the modulo non-negative
        // for rotations down to -727.5. For example, 0 gives 7.5, so face is 0 (子) and sit is
        // 187.5/15 = 12 (午).
        float nowAngle = (rotateDegrees+720+7.5f)%360;
        int face = (int) (nowAngle/15f);
        int sit = (int) ((nowAngle+180)%360/15);

        return String.format("坐%s向%s", directionNames[sit],directionNames[face]);
    }
}
