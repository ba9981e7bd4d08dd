package com.norrevo.pianetaformazione;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.norrevo.pianetaformazione.ui.home.HomeActivity;

import org.junit.Test;

public class LoginTest extends PortalTest {
    @Test
    public void logsIn() {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        assertEquals("Mario Rossi", ((TextView) home.findViewById(R.id.userNameHome)).getText().toString());
    }
}
