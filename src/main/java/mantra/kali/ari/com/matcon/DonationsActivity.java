/*
 * A single screen with a donate button. Each tap asks the billing service to purchase the
 * "donation" product and shows either a thanks message or a not-completed message, depending on
 * whether the call reports success.
 */
package mantra.kali.ari.com.matcon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import billing.PlayBillingStandIn;

/**
 * Asks the billing service for a donation and tells the user how it went.
 */
public class DonationsActivity extends AppCompatActivity {
    static final String DONATION_PRODUCT_ID = "donation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donations);
        // Final so the click listener can use it.
        final TextView donationText = findViewById(R.id.donationText);
        findViewById(R.id.donateButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean paid = PlayBillingStandIn.purchase(DONATION_PRODUCT_ID);
                donationText.setText(paid ? R.string.donation_thanks : R.string.donation_not_completed);
            }
        });
    }
}
