/*
 * Opens CardsActivity when a home card is tapped, sending the card's type under "cardType" and the
 * adapter's home page under "homePage". HomeCardAdapter attaches one of these to each card created
 * in its switch, and the context and home page are read from the adapter at tap time.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.CardsActivity;
import com.zenbetec.upup.entry.HomePage.CardPackType;

class CardPackClickListener implements View.OnClickListener {
    final HomeCardAdapter adapter;
    private final CardPackType cardType;

    CardPackClickListener(HomeCardAdapter adapter, CardPackType cardType) {
        this.adapter = adapter;
        this.cardType = cardType;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, CardsActivity.class);
        intent.putExtra("cardType", cardType);
        intent.putExtra("homePage", adapter.homePage);
        adapter.context.startActivity(intent);
    }
}
