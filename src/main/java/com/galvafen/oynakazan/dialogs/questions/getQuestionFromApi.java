package com.galvafen.oynakazan.dialogs.questions;

import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.dialogs.quest_point_earn.earnPointgetQuestionFromApi;

/**
 * The wheel's question offer: asks a question as earnPointgetQuestionFromApi does. point is the
 * wheel's offered amount; the question dialog has no reward hook, so it is not credited.
 */
public class getQuestionFromApi {

    public getQuestionFromApi(int point, LoginActivity login) {
        new earnPointgetQuestionFromApi(login);
    }
}
