/*
 * Wraps a non-cancelable, full-screen translucent dialog built on CONSTANTS.a that shows a
 * progress bar and a status text. It appears as soon as it is constructed, so callers only update
 * its text, hide the progress bar and finally dismiss it.
 */
package com.galvafen.oynakazan.versus.menu_dialog;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;

public class versusSearcherDialog {

    private Dialog dialog;

    TextView dialogtv;
    ProgressBar progress;

    public versusSearcherDialog(){

        dialog = new Dialog(CONSTANTS.a, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_versus_searcher);

        progress = dialog.findViewById(R.id.versus_progress_bar);

        dialogtv = dialog.findViewById(R.id.versus_info_txt);

        dialog.show();
    }

    public void setText(String message){

        dialogtv.setText(message);

    }

    public void setTextV(String message){
        // getDimension returns pixels, hence the COMPLEX_UNIT_PX unit.
        dialogtv.setTextSize(TypedValue.COMPLEX_UNIT_PX, CONSTANTS.a.getResources().getDimension(R.dimen.versus_size));
        dialogtv.setText(message);

    }

    public void progressHide(){


        // INVISIBLE keeps the bar's space, so the text does not shift.
        progress.setVisibility(View.INVISIBLE);

    }


    public void dismissDialog(){
        dialog.dismiss();
    }


}
