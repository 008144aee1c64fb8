/*
 * Builds tone samples whose height depends on a static amplitude that updateAmplitude sets from
 * frequency and decibel; AudioPlayer calls updateAmplitude before generateWaveform.
 */
package app.device;

import android.util.Log;

public class ToneGenerator {
    private static double amplitude = 127D;
    public static final ToneGenerator INSTANCE;

    public static final byte[] generateWaveform(int period, int bufferSize) {
        byte aData[] = new byte[bufferSize];
        for (int i = 0; i < bufferSize; i++) {
            // Each sample is amplitude*(1 - sin(2πi/period)) with 6.283 standing for 2π, so one
            // sine cycle repeats every period samples and ranges from 0 to twice the amplitude.
            aData[i] = (byte) (amplitude * (1D - Math.sin((double) (i % period) * 1.0D / (double) period * 6.2829999999999999D)));
        }
        return aData;
    }

    public static final void updateAmplitude(int frequency, int decibel) {
        double temp = 0;
        switch (frequency){
            case 250: temp = 25.5; break;
            case 500: temp = 11.5; break;
            case 1000: temp = 7; break;
            case 2000: temp = 9; break;
            case 4000: temp = 9.5; break;
            case 8000: temp = 13; break;
        }
        // Example: 1000 Hz at 40 dB subtracts 7, giving 10^(33/20) ≈ 44.7; an unlisted frequency
        // subtracts nothing.
        amplitude = Math.pow(10D, (decibel - temp) / 20D);
        Log.e("info", "当前频率是：" + frequency + "--当前的分贝是：" + decibel +"temp:"+temp+"---参数HEIGHT是：" + amplitude);
    }

    static {
        amplitude = 127D;
        INSTANCE = new ToneGenerator();
    }

    private ToneGenerator() {
    }
}
