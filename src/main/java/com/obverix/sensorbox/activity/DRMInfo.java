package com.obverix.sensorbox.activity;

import android.graphics.Typeface;
import android.media.MediaDrm;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.TypedItem;

import com.obverix.sensorbox.R;

import java.util.ArrayList;
import java.util.UUID;

import app.ui.list.InfoAdapter;

// Functions to Display Information of Digital Rights Management capabilities of the phone
public class DRMInfo extends AppCompatActivity {

    /**
     * Passed to the MediaDrm constructor. On a device without this scheme the constructor throws,
     * which leads to the catch below.
     */
    public static final UUID WIDEVINE_UUID= new UUID(-1301668207276963122L, -6645017420763422227L); //Used to access Widevine DRM capabilities
    public static final UUID CLEARKEY_UUID= new UUID(-2129748144642739255L, 8654423357094679310L); //Used to access ClearKey DRM capabilities
    public RecyclerView drmRecycler; //Used to access Recycler View element of UI
    public String securityLevel;
    /**
     * Rows from both DRM sections go into this one list, Widevine first and then ClearKey.
     */
    public ArrayList items; //Used to store information list which would be further passed to adapter

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drm_info); //Set the UI layout of this activity to the drm_info.xml file

        TextView security= findViewById(R.id.security_level);
        TextView left= findViewById(R.id.box);
        TextView right= findViewById(R.id.sens);

        drmRecycler= findViewById(R.id.drm_recycler);
        items = new ArrayList(); //Initialize the info list

        //Set fonts to the UI
        Typeface josl= Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
        Typeface josr= Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");
        security.setTypeface(josr);
        right.setTypeface(josr);
        left.setTypeface(josl);

        // Every property is read before any row is added. A failure partway through leaves no
        // partial Widevine rows, only the header and the not-supported row from the catch.
        MediaDrm mediaDrm = null;
        try { //For Widevine Info Details
            mediaDrm = new MediaDrm(WIDEVINE_UUID); //Initialize MediaDrm class
            String vendor = mediaDrm.getPropertyString(MediaDrm.PROPERTY_VENDOR); //using getPropertyString to get details of vendor of drm
            String version = mediaDrm.getPropertyString(MediaDrm.PROPERTY_VERSION); //using getPropertyString to get details of version of drm
            String desc = mediaDrm.getPropertyString(MediaDrm.PROPERTY_DESCRIPTION); //using getPropertyString to get details of description of drm
            String algos = mediaDrm.getPropertyString(MediaDrm.PROPERTY_ALGORITHMS); //using getPropertyString to get details of various algorithms supported by this drm
            // Kept in a field rather than a local because it is shown in the security TextView
            // after both blocks run.
            securityLevel = mediaDrm.getPropertyString("securityLevel"); //using getPropertyString to get details of security level of drm
            String systemId = mediaDrm.getPropertyString("systemId"); //using getPropertyString to get details of systemId of drm
            String hdcpLevel = mediaDrm.getPropertyString("hdcpLevel"); //using getPropertyString to get details of hdcpLevel of drm
            String maxHdcpLevel = mediaDrm.getPropertyString("maxHdcpLevel"); //using getPropertyString to get details of maxHdcpLevel of drm
            String usageSupp = mediaDrm.getPropertyString("usageReportingSupport"); //using getPropertyString to get details of usage supported by this drm
            String maxNoSessions = mediaDrm.getPropertyString("maxNumberOfSessions"); //using getPropertyString to get max number of sessions supported by this drm
            String noOpenSessions = mediaDrm.getPropertyString("numberOfOpenSessions"); //using getPropertyString to get number of currently open sessions supported by this drm
            items.add(new TypedItem("Widevine", "", "core")); //add header row
            items.add(new TypedItem("Vendor", vendor, "det")); //add row for vendor info of this drm
            items.add(new TypedItem("Version", version, "det")); //add row for version info of this drm
            items.add(new TypedItem("Description", desc, "det")); //add row for description info of this drm
            items.add(new TypedItem("Algorithms", algos, "det")); //add row for algorithms info of this drm
            items.add(new TypedItem("Security Level", securityLevel, "det")); //add row for security Level info of this drm
            items.add(new TypedItem("System ID", systemId, "det")); //add row for system id of this drm
            items.add(new TypedItem("HDCP Level", hdcpLevel, "det")); //add row for hdcp level info of this drm
            items.add(new TypedItem("Max HDCP Level", maxHdcpLevel, "det")); //add row for max hdcp level of this drm
            items.add(new TypedItem("Usage Reporting", usageSupp, "det")); //add row for usage reporting data of this drm
            items.add(new TypedItem("Maximum No. of Open Sessions", maxNoSessions, "det")); //add row for max no. of session of this drm
            items.add(new TypedItem("No. of Open Sessions", noOpenSessions, "det")); //add row for no. of current open sessions of this drm
            mediaDrm.release();
        } catch (Exception e) { //If widevine not supported
            // Gives the security TextView a value when Widevine is unavailable.
            securityLevel = "NA";
            // A property read that fails after the object was opened still releases it.
            if (mediaDrm != null) mediaDrm.release();
            items.add(new TypedItem("Widevine", "", "core"));
            items.add(new TypedItem("Not supported by this device", "", "det"));
        }
        // This section is last, so both of its branches build and attach the adapter. The recycler
        // gets the full list whichever way either DRM check goes.
        try { //For ClearKey Info Details
            MediaDrm clearKeyDrm = new MediaDrm(CLEARKEY_UUID); //Initialize MediaDrm class
            String vendor = clearKeyDrm.getPropertyString(MediaDrm.PROPERTY_VENDOR); //using getPropertyString to get details of vendor of drm
            String version = clearKeyDrm.getPropertyString(MediaDrm.PROPERTY_VERSION); //using getPropertyString to get details of version of drm
            String desc = clearKeyDrm.getPropertyString(MediaDrm.PROPERTY_DESCRIPTION); //using getPropertyString to get details of description of drm
            items.add(new TypedItem("ClearKey", "", "core")); //add header row
            items.add(new TypedItem("Vendor", vendor, "det")); //add row for vendor info of this drm
            items.add(new TypedItem("Version", version, "det")); //add row for version info of this drm
            items.add(new TypedItem("Description", desc, "det")); //add row for description info of this drm
            InfoAdapter adapter = new InfoAdapter(items,this, 1); //initialize info adapter for drmList
            LinearLayoutManager manager=new LinearLayoutManager(getApplicationContext()); //set linear layout manager
            drmRecycler.setLayoutManager(manager); //set layout manager on recycler view
            drmRecycler.setItemAnimator(new DefaultItemAnimator()); //set item animator on recycler view
            drmRecycler.setAdapter(adapter); //set adapter on recycler view
            // Released only after its three properties are read and the list is attached.
            clearKeyDrm.release();
        } catch (Exception ex) { //If clear key drm not supported
            items.add(new TypedItem("ClearKey", "", "core"));
            items.add(new TypedItem("Not supported by this device", "", "det"));
            InfoAdapter adapter = new InfoAdapter(items,this, 1); //initialize info adapter for drmList
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext()); //set linear layout manager
            drmRecycler.setLayoutManager(manager); //set layout manager on recycler view
            drmRecycler.setItemAnimator(new DefaultItemAnimator()); //set item animator on recycler view
            drmRecycler.setAdapter(adapter); //set adapter on recycler view
        }
        // Runs after both blocks, so securityLevel is either the value read from the device or
        // "NA".
        security.setText(securityLevel); //set the security level to display in the middle part of drm info
    }
}
