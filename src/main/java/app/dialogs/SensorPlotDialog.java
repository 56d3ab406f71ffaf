/*
 * setupViews resolves the sensor from the sensorType string, reports a matching screen name to
 * Firebase Analytics, and configures a chart with empty LineData before starting plotThread.
 * onSensorChanged adds the X, Y and Z data sets on first use, appends one entry per axis and shows
 * the readings as text. Events are handled only while awaitingFirstReading is true, and handling
 * one clears it. setupViews must run before onResume, because sensorManager and sensor are
 * assigned there.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import app.base.BaseDialog;
import app.compat.ClickDispatcher;

import com.obverix.sensorbox.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;

import soup.neumorphism.NeumorphCardView;

/**
 * Plots three axis values of one sensor, chosen by sensorType, on a live line chart and shows the
 * latest values as text. The listener is registered in onResume() and unregistered on cancel, in
 * onPause() and in onDestroy().
 */
public final class SensorPlotDialog extends BaseDialog implements SensorEventListener {
    /**
     * This key is chosen by the caller, such as "accel" or "gyro", and is read once in setupViews.
     */
    public final String sensorType;

    public SensorPlotDialog(String mtype) {
        sensorType = mtype;
    }

    public LineChart chart;
    public Sensor sensor;
    public SensorManager sensorManager;

    public TextView xAxisText;
    public TextView yAxisText;
    public TextView zAxisText;
    public NeumorphCardView closeButton;
    /**
     * The thread is interrupted before being replaced in setupViews, and again on cancel, pause
     * and destroy.
     */
    public Thread plotThread = null;
    public boolean awaitingFirstReading = true;


    
    @Override
    public final void setupViews(View v) {

        TextView title1 = v.findViewById(R.id.real_plot1);

        closeButton = v.findViewById(R.id.dialog_button1);

        xAxisText = v.findViewById(R.id.x_axis);
        yAxisText = v.findViewById(R.id.y_axis);
        zAxisText = v.findViewById(R.id.z_axis);

        Typeface qmBoldType = Typeface.createFromAsset(requireActivity().getAssets(),"fonts/josl.ttf");
        Typeface qmType = Typeface.createFromAsset(requireActivity().getAssets(),"fonts/josr.ttf");

        xAxisText.setTypeface(qmType);
        yAxisText.setTypeface(qmType);
        zAxisText.setTypeface(qmType);
        title1.setTypeface(qmType);


        closeButton.setOnClickListener(new ClickDispatcher(this,17));


        // sensorManager is first set here, and onResume, onPause, onCancel and onDestroy all call
        // into it.
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);

        // The switch has no default branch, so an unknown sensorType keeps the accelerometer.
        // getDefaultSensor returns null if the device lacks the chosen type.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        switch (sensorType) {
            case "accel":
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                // Each branch also reports a screen name for its sensor to Firebase Analytics.
                FirebaseAnalytics.getInstance(requireActivity()).setCurrentScreen(requireActivity(), "Accel_Plot", null);
                break;
            case "lin_accel":
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
                FirebaseAnalytics.getInstance(requireActivity()).setCurrentScreen(requireActivity(), "LinAcc_Plot", null);
                break;
            case "gravity":
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
                FirebaseAnalytics.getInstance(requireActivity()).setCurrentScreen(requireActivity(), "Gravity_Plot", null);
                break;
            case "gyro":
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                FirebaseAnalytics.getInstance(requireActivity()).setCurrentScreen(requireActivity(), "Gyro_Plot", null);
                break;
            case "magnet":
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                FirebaseAnalytics.getInstance(requireActivity()).setCurrentScreen(requireActivity(), "Magnet_Plot", null);
                break;
            case "rot_vec":
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
                FirebaseAnalytics.getInstance(requireActivity()).setCurrentScreen(requireActivity(), "RotVec_Plot", null);
                break;
            case "game_rot_vec":
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
                FirebaseAnalytics.getInstance(requireActivity()).setCurrentScreen(requireActivity(), "GameRot_Plot", null);
                break;
            case "geo_rot_vec":
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR);
                FirebaseAnalytics.getInstance(requireActivity()).setCurrentScreen(requireActivity(), "GeoRot_Plot", null);
                break;
        }

        chart = v.findViewById(R.id.chart1);

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling, disable dragging
        chart.setDragEnabled(false);
        // With touch on and dragging off, the user can only zoom. moveViewToX in onSensorChanged
        // keeps the view on the newest entries.
        chart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        // The data starts with no sets; onSensorChanged adds the three axis sets when the first
        // event arrives.
        LineData data = new LineData();
        data.setValueTextColor(Color.BLACK);

        // add empty data
        chart.setData(data);

        // get the legend
        Legend l = chart.getLegend();

        // modify the legend ...
        l.setTypeface(qmBoldType);
        l.setTextColor(Color.WHITE);

        XAxis xl = chart.getXAxis();
        xl.setTypeface(qmBoldType);
        xl.setTextColor(Color.WHITE);
        xl.setAvoidFirstLastClipping(true);
        xl.setEnabled(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(qmBoldType);
        leftAxis.setTextColor(Color.WHITE);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.setDrawBorders(false);
        // On the first setup plotThread is null. A repeated setup interrupts the old thread before
        // the field is overwritten.
        if(plotThread!=null) {
            plotThread.interrupt();
        }

        plotThread = new Thread(new androidx.activity.RunnableDispatcher(this, 18));
        plotThread.start();
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {

        // Only an event that arrives while this flag is true is plotted and shown. The flag is
        // cleared afterwards, so later events do nothing until it is set to true again.
        if(awaitingFirstReading){
            LineData data = chart.getData();

            if (data != null) {
                // getDataSetByIndex returns null for an index with no set, which holds until the
                // block below has run once.
                ILineDataSet set1 = data.getDataSetByIndex(0);
                ILineDataSet set2 = data.getDataSetByIndex(1);
                ILineDataSet set3 = data.getDataSetByIndex(2);

                // All three sets are added together, so checking set1 alone tells whether they
                // exist. After that, indexes 0, 1 and 2 mean X, Y and Z.
                if (set1 == null) {
                    set1 = createSet("X Axis", "#fec92d");
                    set2 = createSet("Y Axis","#408776");
                    set3 = createSet("Z Axis","#ffffff");
                    data.addDataSet(set1);
                    data.addDataSet(set2);
                    data.addDataSet(set3);
                }

                // The x value is the set's current entry count, so points land at 0, 1, 2 and so
                // on. Each y value is raised by 5, so a third X reading of -1.2 becomes Entry(2,
                // 3.8).
                data.addEntry(new Entry(set1.getEntryCount(), event.values[0] + 5), 0);
                data.addEntry(new Entry(set2.getEntryCount(), event.values[1] + 5), 1);
                data.addEntry(new Entry(set3.getEntryCount(), event.values[2] + 5), 2);
                // LineData recalculates its ranges before the chart is told to refresh from it.
                data.notifyDataChanged();
                // let the chart know its data has changed
                chart.notifyDataSetChanged();
                // limit the number of visible entries
                chart.setMaxVisibleValueCount(150);
                chart.moveViewToX(data.getEntryCount());

                // At most 20 x units are visible at a time.
                chart.setVisibleXRange(0, 20);
            }


            awaitingFirstReading = false;

            // Formats up to three decimals and drops trailing zeros: 9.80665 becomes "9.807" and
            // 2.0 becomes "2". The text shows the raw readings, without the +5 chart offset.
            DecimalFormat fm1 = new DecimalFormat("#.###");

            xAxisText.setText("x : "+fm1.format(event.values[0]));
            yAxisText.setText("y : "+fm1.format(event.values[1]));
            zAxisText.setText("z : "+fm1.format(event.values[2]));
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog){

        if(plotThread!=null) {
            plotThread.interrupt();
        }

        sensorManager.unregisterListener(this);
    }

    /**
     * Sensor delivery stops before super.onPause(), as the counterpart of the registration in
     * onResume().
     */
    @Override
    public final void onPause() {
        if(plotThread!=null){
            plotThread.interrupt();
        }
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Builds an empty set bound to the left axis, drawn as a cubic Bezier curve of width 3 with
     * intensity 0.2. Color.parseColor accepts the "#rrggbb" strings passed above and throws
     * IllegalArgumentException on malformed input.
     */
    private LineDataSet createSet(String label, String color) {

        LineDataSet set = new LineDataSet(null, label);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setLineWidth(3f);
        set.setColor(Color.parseColor(color));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);
        return set;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chart_dialog;
    }


    /**
     * Unregisters before super.onDestroy(), so no sensor events arrive after destruction.
     */
    @Override
    public final void onDestroy() {
        sensorManager.unregisterListener(this);
        plotThread.interrupt();
        super.onDestroy();
    }

    /**
     * Registration comes after super.onResume(). Events then arrive at the normal sensor delay until an
     * unregister call runs.
     */
    @Override
    public final void onResume() {
        super.onResume();
        sensorManager.registerListener(this,sensor,SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public final float getSizeRatio() {
        return 0.9F;
    }
}
