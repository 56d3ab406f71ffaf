/*
 * One click listener class serves many views; the mode given at construction picks both the action
 * and the type that target must have. Mode 3 starts the pro purchase: it builds a one-product
 * list, checks it, records it on a logger wrapped in a query, and then either runs a
 * product-details task with a 30 s timeout or logs why it could not and gives the listener an
 * empty list. Other modes pass the click on, finish or authenticate a screen, clear a text field,
 * toggle a dropdown, or flip password visibility.
 */
package com.applovin.impl.a.a;

import android.text.Editable;
import android.util.Log;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import billing.BillingManager;
import billing.ProductDetailsListener;

import billingclient.BillingResponse;
import billingclient.BillingResponses;
import billingclient.BillingTask;
import billingclient.PlayBillingClient;
import billingclient.Product;
import billingclient.ProductBuilder;

import billinglog.LogEventFactory;

import collect.FixedList;
import collect.FixedListIterator;
import collect.FixedLists;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.obverix.sensorbox.activity.Activity;
import com.obverix.sensorbox.activity.FaceActivity;
import com.obverix.sensorbox.activity.Fingerprint;
import com.google.android.material.datepicker.CalendarPicker;

import java.util.ArrayList;
import java.util.HashSet;

import logging.Logger;

import query.ProductQuery;

import ui.ClearTextEndIcon;
import ui.DropdownEndIcon;
import ui.PasswordToggleEndIcon;

/**
 * Shared click listener; {@link #mode} selects the action performed on {@link #target}.
 */
public final class ModeClickListener implements View.OnClickListener {
    
    public final int mode;
    
    /**
     * Held as Object and cast in onClick to the type its mode needs.
     */
    public final Object target;
    
    /**
     * The mode fixes the runtime type that target must have. A mismatch throws ClassCastException
     * only when the view is clicked. Modes outside 0 to 8 toggle password visibility.
     */
    public ModeClickListener(Object target, int mode){
        this.mode=mode;
        this.target=target;
    }
    
    @Override
    public void onClick(View v) {
        switch (this.mode){
            case 0:
                a_2.e((a_2) this.target, v);
                break;
            case 1:
                com.applovin.impl.a.a.b.a.c_2.a((com.applovin.impl.a.a.b.a.c_2) this.target, v);
                break;
            case 2:
                MaxNativeAdView.b((MaxNativeAd) this.target, v);
                break;
            case 3:
                // The activity's billing manager supplies the client here and, through the
                // listener, the later purchase flow.
                BillingManager billingManager = ((Activity) this.target).billingManager;
                Logger logger = new Logger();
                ProductBuilder productBuilder = new ProductBuilder();
                // cspro is the same id that BillingManager's purchases listener checks before
                // storing is_purchased.
                productBuilder.productId = "cspro";
                productBuilder.productType = "inapp";
                // FixedLists.of copies its array, so the list cannot change from here on.
                FixedList productList = FixedLists.of(new Product(productBuilder));
                // The single product built here always passes this check and the same-type check
                // below. Both checks stay so that a longer list breaking either rule fails before
                // the query is made.
                if (productList.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                // A HashSet ignores repeats, so two inapp products, for example, count as a single
                // type.
                HashSet hashSet = new HashSet();
                FixedListIterator listIterator = productList.listIterator(0);
                while (listIterator.hasNext()) {
                    Product product = (Product) listIterator.next();
                    // Entries of type "play_pass_subs" are left out of the type set, so they may
                    // be mixed with any one other product type.
                    if (!("play_pass_subs".equals(product.productType))) {
                        hashSet.add(product.productType);
                    }
                }
                // The one inapp product gives a set of one entry and passes; a list made up only
                // of play_pass_subs gives an empty set and passes too.
                if (hashSet.size() <= 1) {
                    // The list is stored on the logger before the query is built from it;
                    // BillingTask later walks query.productList.
                    logger.productList = FixedLists.copyOf(productList);
                    ProductQuery productQuery = new ProductQuery(logger);
                    PlayBillingClient billingClient = billingManager.billingClient;
                    // The listener keeps the manager so it can start the purchase once details
                    // arrive.
                    ProductDetailsListener listener = new ProductDetailsListener(billingManager);
                    // Every path that does not run the query logs a failure with its own first
                    // code and still passes an empty list to the listener. This means the listener
                    // gets a result either way.
                    if (!billingClient.isReady()) {
                        // No service is bound, so no task is tried and the failure carries the
                        // disconnected response.
                        billingClient.billingLogger.logFailure(LogEventFactory.createFailure(2, 7, BillingResponses.serviceDisconnected));
                        listener.onProductDetails(new ArrayList());
                    } else if (!billingClient.productDetailsSupported) {
                        // An unsupported product-details query is logged twice, once to the
                        // platform log and once through the billing logger.
                        Log.w("BillingClient", "Querying product details is not supported.");
                        billingClient.billingLogger.logFailure(LogEventFactory.createFailure(20, 7, BillingResponses.featureNotSupported));
                        listener.onProductDetails(new ArrayList());
                    } else if (billingClient.runAsync(new BillingTask(billingClient, productQuery, listener, 3), 30000, new androidx.appcompat.widget.BillingTimeout(billingClient, listener, 16), billingClient.getHandler()) == null) {
                        // Reached only when the pool refused the task; the client is ready on this
                        // path, so currentResponse gives the internal error response.
                        BillingResponse response = billingClient.currentResponse();
                        billingClient.billingLogger.logFailure(LogEventFactory.createFailure(25, 7, response));
                        listener.onProductDetails(new ArrayList());
                    }
                } else {
                    // An inapp and a subs product together, for example, make two types and end up
                    // here before any query or logging.
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                break;
            case 4:
                FaceActivity faceActivity = (FaceActivity) this.target;
                faceActivity.finish();
                break;
            case 5:
                Fingerprint fingerprint = (Fingerprint) this.target;
                // Starts authentication with the fingerprint screen's own prompt and prompt info.
                fingerprint.biometricPrompt.authenticate(fingerprint.promptInfo);
                break;
            case 6:
                CalendarPicker picker = (CalendarPicker) this.target;
                picker.V();
                throw null;
            case 7:
                ClearTextEndIcon clearTextEndIcon = (ClearTextEndIcon) this.target;
                EditText editText = clearTextEndIcon.editText;
                // Without an edit text nothing is cleared and the icon state is not refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // clear empties the Editable in place, so the same text object stays set
                        // on the field.
                        text.clear();
                    }
                    // Runs after the text changes, so the icon state matches the now-empty field.
                    clearTextEndIcon.refreshState();
                }
                break;
            case 8:
                ((DropdownEndIcon) this.target).toggleDropdown();
                break;
            default:
                // Every mode outside 0 to 8, e.g. mode 9, ends up here, and then target must be a
                // PasswordToggleEndIcon.
                PasswordToggleEndIcon passwordToggle = (PasswordToggleEndIcon) this.target;
                TextView textView = passwordToggle.textField;
                // Without a text field the click does nothing.
                if (textView != null) {
                    // The caret position is read before the transformation method is swapped so it
                    // can be put back afterwards. It is -1 when there is no selection, which is
                    // why it is only restored when non-negative.
                    int selectionEnd = textView.getSelectionEnd();
                    // Text counts as hidden only while a PasswordTransformationMethod is set. The
                    // toggle sets either null (plain text) or the shared instance.
                    boolean passwordHidden = textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (passwordHidden) {
                        // Null shows the text as typed.
                        passwordToggle.textField.setTransformationMethod(null);
                    } else {
                        // getInstance returns one shared instance, so the instanceof check above
                        // sees it on the next click and flips back.
                        passwordToggle.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        // Changing the transformation method can move the caret, so it is put back
                        // where it was; a caret at 5 in an 8-character password stays at 5.
                        passwordToggle.textField.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshState();
                }
                break;
            }
        }
    }
