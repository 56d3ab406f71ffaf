/*
 * Main menu screen: it applies the same font scale and density snapping as the sensor screens,
 * then shows an eight-entry category grid in two columns and a device title with a gradient. It
 * also sets up an ads SDK, review and billing helpers, and analytics. A non-cancelable loading
 * dialog is shown first and handed to the SDK's init callback. onResume attaches to a process-wide
 * Session held through a weak reference, creates one when none is alive, and resumes it each time
 * the screen returns.
 */
package com.obverix.sensorbox.activity;

import app.ui.list.SensorListAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billing.BillingManager;

import callbacks.SdkInitCallback;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.obverix.sensorbox.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialogs.ExitDialog;
import app.dialogs.LoadingDialog;

import model.CategoryItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.compat.ClickDispatcher;

import rating.ReviewHelper;

import review.ReviewClient;

import session.Session;

public class Activity
        extends AppCompatActivity
{
    
    
    /**
     * Category entries for the grid, added once in onCreate in display order; the adapter is built
     * from this list.
     */
    public final ArrayList menuItems = new ArrayList();
    
    
    public RecyclerView recyclerView;
    
    
    public SensorListAdapter menuAdapter;
    
    
    public SharedPreferences preferences;
    
    public SharedPreferences.Editor prefsEditor;
    
    /**
     * A strong reference to the shared session, which keeps it from being collected while this
     * activity lives.
     */
    public Session session;
    
    public ReviewHelper review;
    
    public BillingManager billingManager;
    
    
    /**
     * Back shows the exit dialog; its Yes finishes this screen and its No only closes the dialog.
     */
    @Override
    public final void onBackPressed()
    {new ExitDialog().show(getSupportFragmentManager(), null);
    }
    
    
    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {super.onCreate(savedInstanceState);
     
     final Resources resources = getResources();
     final Configuration configuration = resources.getConfiguration();
     configuration.fontScale = (float)0.85; //0.85 small size, 1 normal size, 1,15 big etc 
     
     
     // Density traced: 440 dpi becomes 400, 560 becomes 500, 120 becomes 200, and 90 stays 90.
     final Configuration config = getResources().getConfiguration();
     
     // Snap the screen density to a few fixed buckets
     if (config != null)
     {if (config.densityDpi >= 485) {config.densityDpi = 500;}
      else if (config.densityDpi >= 300) {config.densityDpi = 400;}
      else if (config.densityDpi >= 100) {config.densityDpi = 200;}
      
      final DisplayMetrics metrics = getResources().getDisplayMetrics();
      final WindowManager display = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
      display.getDefaultDisplay().getMetrics(metrics);
      metrics.scaledDensity = config.densityDpi * metrics.density;
      
      // Done before setContentView so that inflation uses the updated configuration and metrics.
      getResources().updateConfiguration(config, metrics);}
     
     setContentView(R.layout.activity);
     
     // A private preferences file opened by name; any code that opens the same name reads the same
     // values.
     this.preferences = getSharedPreferences("com.corespecs_PREFS", MODE_PRIVATE);
     
     final LoadingDialog loadingDialog = new LoadingDialog(Activity.this);
     // Back presses and outside taps cannot close the dialog, so it stays open until code
     // dismisses it.
     loadingDialog.setCancelable(false);
     loadingDialog.show();
     
     this.recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
     
     
     this.menuItems.add(new CategoryItem("Sensors", R.drawable.sensdet));
     this.menuItems.add(new CategoryItem("Test", R.drawable.sensplay));
     this.menuItems.add(new CategoryItem("Gestures", R.drawable.sensev));
     this.menuItems.add(new CategoryItem("Device", R.drawable.devinfo));
     this.menuItems.add(new CategoryItem("DRM", R.drawable.drm));
     this.menuItems.add(new CategoryItem("Rate App", R.drawable.rate));
     this.menuItems.add(new CategoryItem("Get Pro", R.drawable.pro));
     this.menuItems.add(new CategoryItem("Consent", R.drawable.consent));
     
     this.menuAdapter = new SensorListAdapter(this.menuItems, this, 1);
     
     // Two columns, so the eight entries form four rows.
     this.recyclerView.setLayoutManager(new GridLayoutManager(this.getApplicationContext(),2));
     this.recyclerView.setItemAnimator(new DefaultItemAnimator());
     this.recyclerView.setAdapter(this.menuAdapter);
     
     final AppLovinSdkSettings settings = new AppLovinSdkSettings(this);
     // Turns on the SDK's terms and privacy flow, which uses the policy address set on the next
     // line.
     settings.getTermsAndPrivacyPolicyFlowSettings().setEnabled(true);
     settings.getTermsAndPrivacyPolicyFlowSettings().setPrivacyPolicyUri(Uri.parse("https://policy.example/privacy"));
     
     final AppLovinSdk sdk = AppLovinSdk.getInstance(settings,this);
     
     sdk.setMediationProvider("max");
     
     // Initialization reports through SdkInitCallback, which receives this activity and the
     // loading dialog that is still showing.
     sdk.initializeSdk(new SdkInitCallback(this,11,loadingDialog));
     
     Context context = this.getApplicationContext();
     // The review client gets a non-null context; the activity itself is used when the application
     // context is unavailable.
     if (context == null) {context = Activity.this;}
     final ReviewClient manager = new ReviewClient(context);
     review = new ReviewHelper(manager);
     billingManager = new BillingManager(this);
     
     final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
     
     final TextView sens = findViewById(R.id.sens);
     final TextView box = findViewById(R.id.box);
     final TextView dev_name = findViewById(R.id.dev_name);
     final ImageView menu = findViewById(R.id.menu);
     final Typeface lft = Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
     final Typeface rft = Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");
     box.setTypeface(lft);
     sens.setTypeface(rft);
     dev_name.setTypeface(rft);
     
     
     // The title is built from manufacturer, model and release; for example, M, X1 and 13 give "M
     // X1 ( Android 13 )".
     final String device_name = new StringBuilder(Build.MANUFACTURER).append(" ").append(Build.MODEL).append(" ( Android ").append(Build.VERSION.RELEASE).append(" )").toString();
     
     dev_name.setText(device_name);
     
     // The width is measured after setText, so the gradient spans exactly the drawn title.
     final float width = dev_name.getPaint().measureText(dev_name.getText().toString());
     final float textSize = dev_name.getTextSize();
     
     // The gradient runs from white at the origin to amber at (width, textSize), so it is slightly
     // diagonal; CLAMP keeps the end colours beyond that span.
     final Shader textShader = new LinearGradient(0, 0, width, textSize, new int[]{Color.parseColor("#ffffff"), Color.parseColor("#FFBF00")}, null, Shader.TileMode.CLAMP);
     
     dev_name.getPaint().setShader(textShader);
     
     menu.setOnClickListener(new ClickDispatcher(this,3));
     
    }
    
    @Override
    public final void onResume()
    {
     // Reuse the shared session while it is still alive, else create it once
     Session current = Session.instance != null ? Session.instance.get() : null;
     // The unlocked check is the fast path, and the check inside the Session.class lock stops two
     // callers from both creating a session.
     if (current == null)
     {synchronized (Session.class)
      {if (Session.instance == null || Session.instance.get() == null)
       {current = new Session(this);
        // The weak reference lets the session be collected once no activity field holds it, and a
        // later resume then creates a new one.
        Session.instance = new WeakReference<>(current);}}}
     session = current;
     // The session is resumed before super.onResume each time this screen returns.
     session.resume();
     super.onResume();
    }
    
}
