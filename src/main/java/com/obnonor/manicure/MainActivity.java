/*
 * Main drawer screen reached after sign-in. It routes drawer choices to fragments and turns
 * fragment callbacks into work on appointments, payments and earnings. MainActivity_ assigns its
 * drawer and toolbar views from outside and calls confirmLogout once the layout is set. Confirming
 * an appointment saves any recurrence and creates the repeated appointments, while settling,
 * cancelling or marking a no-show goes through AtendimentoManager and AppointmentScheduler.
 * Several actions end in showInterstitialIfDue, which uses remote config and per-slot counters to
 * show an interstitial only every Nth time. Finishing with ADMOB_ACTIVITY_REQUEST as the result
 * code makes the sign-in screen close as well.
 */
package com.obnonor.manicure;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.images.ImageManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.obnonor.manicure.ads.AdFragment;
import com.obnonor.manicure.app.ManicureApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

import unnamed.BitmapDownloader;
import unnamed.DialogUtils;
import unnamed.KeyboardUtils;
import unnamed.DrawerSetup;
import unnamed.TabsContract;
import unnamed.RecurringAppointmentRepository;
import unnamed.ProgressHelper;
import unnamed.BannerAdSlot;
import unnamed.HelpTipKey;
import unnamed.Appointment;
import unnamed.RecurringAppointment;
import unnamed.AppointmentPayment;
import unnamed.Client;
import unnamed.MonetizationHelper;
import unnamed.CalendarFragment;
import unnamed.AgendarClienteFragment;
import unnamed.ApurarAtendimentoFragment;
import unnamed.AtendimentosFragment;
import unnamed.ClientListFragment;
import unnamed.EarningsFragment;
import unnamed.PaymentTabsFragment;
import unnamed.PaymentFragment;
import unnamed.PriceSettingsFragment;
import unnamed.AppointmentScheduler;
import unnamed.AtendimentoManager;
import unnamed.DateUtils;
import unnamed.ConfirmDialogHelper;
import unnamed.GanhosCalculator;
import unnamed.ShareHelper;
import unnamed.PaymentService;
import unnamed.Logger;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Drawer host screen. It handles callbacks from the scheduling, appointment list, earnings and
 * payment fragments, and onImageLoaded at the end updates avatarView.
 */
public class MainActivity extends BaseActivity implements ImageManager.OnImageLoadedListener,
        AgendarClienteFragment.AgendamentoClienteListener,
        AtendimentosFragment.OnAtendimentoInteractionListener,
        EarningsFragment.EarningsListener,
        PaymentFragment.PaymentConfirmListener {

    /**
     * Package-private so MainActivity_ can assign these three after the layout is set;
     * getDrawerSetup and homeFragment read them.
     */
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    /**
     * Cached by populateUserHeader; a null field means that part of the header is not filled yet.
     */
    private TextView emailView;
    private CircleImageView avatarView;
    private TextView nameView;
    /**
     * Assigned by MainActivity_ and, if still null, looked up again in showInterstitialIfDue.
     */
    AdFragment adFragment;
    ProgressHelper loader;

    @Override
    public DrawerSetup getDrawerSetup() {
        // Built from the three views MainActivity_ assigns, so it depends on them having been set.
        return new DrawerSetup(toolbar, drawerLayout, navigationView, null, R.id.mainContainer, R.string.drawer_open, R.string.drawer_close, R.string.app_version);
    }

    @Override
    public TabsContract getInitialFragment() {
        return homeFragment();
    }

    /**
     * With a signed-in user this only runs the once-a-day earnings check and shows no dialog;
     * without one it asks whether to log off.
     */
    void confirmLogout() {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) { //checar se precisa de apuração de ganhos
            checkEarningsCalculation();
        } else {   // Usuario sem conta, confirmar logoff para tela de login.
            DialogUtils.showAlertDialogWithListener(this, R.string.logoff_confirm_message, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    try {
                        // A failure in signOut is only logged, because the finally block still
                        // sets the result and finishes.
                        FirebaseAuth.getInstance().signOut();
                    } catch (Exception e) {
                        Logger.logException(e);
                    } finally {
                        // GoogleSignInActivity finishes itself on this result.
                        setResult(GoogleSignInActivity.ADMOB_ACTIVITY_REQUEST);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onLeftDrawerOpened(View drawerView) {
        super.onLeftDrawerOpened(drawerView);
        populateUserHeader(drawerView);
    }

    /**
     * Each header view is looked up and filled only while its field is null, so text set on the
     * first open stays until the activity is recreated; a signed-out user leaves all three null,
     * so a later open can fill them.
     */
    private void populateUserHeader(View drawerView) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            if (emailView == null) {
                emailView = (TextView) drawerView.findViewById(R.id.txt_email);
                try {
                    emailView.setText(firebaseUser.getEmail());
                } catch (Exception e) {
                    Logger.log("Falha obter email usuario:" + e.getMessage());
                }
            }
            if (nameView == null) {
                nameView = (TextView) drawerView.findViewById(R.id.txt_display_name);
                try {
                    nameView.setText(firebaseUser.getDisplayName());
                } catch (Exception e) {
                    Logger.log("Falha obter nome usuario:" + e.getMessage());
                }
            }
            if (avatarView == null) {
                avatarView = (CircleImageView) drawerView.findViewById(R.id.img_avatar);
                if (firebaseUser.getPhotoUrl() != null) {
                    // The avatar is requested only once, and only when firebaseUser.getPhotoUrl() is
                    // non-null.
                    ImageManager.create(this).loadImage(this, firebaseUser.getPhotoUrl());
                }
            }
        }
    }

    private void checkEarningsCalculation() {
        // Reads the time of the last earnings calculation; when none is stored, the default is now
        // minus one day (86,400,000 ms), which falls on an earlier calendar day, so the first
        // check runs the calculation.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ManicureAppPrefs", Context.MODE_PRIVATE);

        Date dataUltimoCalculo = new Date(sharedPreferences.getLong(HelpTipKey.DATA_ULTIMA_APURACAO_GANHOS.name(), System.currentTimeMillis() - 1000 * 60 * 60 * 24));
        Date dataHoje = new Date();

        // Compared by start of day: a last run at 23:50 yesterday with now at 00:10 today triggers
        // it, while a last run at 08:00 with now at 22:00 on the same day does not.
        if (DateUtils.inicioDoDia(dataUltimoCalculo).before(DateUtils.inicioDoDia(dataHoje))) {
            GanhosCalculator.apurarGanhos(this, new GanhosCalculator.OnFinished() {
                @Override
                public void executar() {
                    // Nada a fazer após a apuração.
                }
            });
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every create, before onResume first calls showInterstitialIfDue.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
    }

    public void showHomeFragment() {
        replaceFragment(homeFragment(), "fragment_home", false, true);
    }

    /**
     * Checks the home drawer item as a side effect, also when getInitialFragment() asks for it.
     */
    public PaymentTabsFragment homeFragment() {
        navigationView.setCheckedItem(R.id.nav_home);
        return PaymentTabsFragment.newInstance();
    }

    @Override
    public void onBackPressedAtRoot() {
        // This result code makes GoogleSignInActivity finish as well.
        setResult(GoogleSignInActivity.ADMOB_ACTIVITY_REQUEST);
        // The closing slot is checked before finish, so its stored counter advances on each back
        // press at the root.
        showInterstitialIfDue(BannerAdSlot.LOAD_BANNER_FECHAMENTO);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from any other screen also counts toward the opening
        // slot's interstitial.
        MonetizationHelper.refresh(this, getString(R.string.admob_native_unit_id_android));
        showInterstitialIfDue(BannerAdSlot.LOAD_BANNER_ABERTURA);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Ids with no matching branch do nothing and still return true.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            showHomeFragment();
        } else if (id == R.id.nav_agendar) {
            replaceFragment(CalendarFragment.create(), "fragment_agenda_marcar");
        } else if (id == R.id.nav_apurar) {
            replaceFragment(AtendimentosFragment.newInstance(), "fragment_agenda_apurar");
        } else if (id == R.id.nav_clientes) {
            replaceFragment(ClientListFragment.newInstance(), "fragment_cliente");
        } else if (id == R.id.nav_ganhos) {
            replaceFragment(EarningsFragment.newInstance(), "fragment_ganhos");
        } else if (id == R.id.nav_precos) {
            replaceFragment(PriceSettingsFragment.newInstance(), "fragment_precos");
        } else if (id == R.id.nav_share) {
            ShareHelper.share(this);
        } else if (id == R.id.nav_subscription) {
            MonetizationHelper.subscribe(this, "Manicure Pro+", PreferenceManager.getDefaultSharedPreferences(this).edit());
        } else if (id == R.id.menu_privacy_policy) {
            Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            startActivity(intent);
        } else if (id == R.id.menu_terms) {
            Intent intent = new Intent(getApplicationContext(), TermsAndConditionsActivity.class);
            startActivity(intent);
        }

        return true;
    }

    /**
     * Creates the confirmed appointment and, when there is a recurrence, first saves it and
     * creates its repeats. Only the first appointment is created with true and an observer, whose
     * completion closes this screen through onBackPressed; the repeats get false and no observer.
     * Errors are only logged.
     */
    @Override
    public void onAppointmentConfirmed(RecurringAppointment recorrenciaAgendamento,
                                       Date dataHoraInicio, Date dataHoraFim,
                                       boolean enviarSMSAutomatico, boolean agendarCalendarioNativo, Client cliente) {

        if (recorrenciaAgendamento != null) {

            Calendar dataInicio = Calendar.getInstance();
            dataInicio.setTime(dataHoraInicio);
            Calendar dataFim = Calendar.getInstance();
            dataFim.setTime(dataHoraFim);
            RecurringAppointmentRepository databaseSync = new RecurringAppointmentRepository(this);

            // The new id goes into the recurrence before saving, so the repeats and the first
            // appointment can all point at it.
            recorrenciaAgendamento.id = databaseSync.newId();
            // Weekday and day of month come from the original start, read before the loop below
            // moves dataInicio forward.
            recorrenciaAgendamento.diaDaSemana = dataInicio.get(Calendar.DAY_OF_WEEK);
            recorrenciaAgendamento.diaDoMes = dataInicio.get(Calendar.DAY_OF_MONTH);

            databaseSync.save(recorrenciaAgendamento.id, recorrenciaAgendamento);

            // Recorrência fixa gera 6 repetições
            int qtdeRepeticoes = 6;

            // A non-fixed recurrence uses its own count; a count of zero or less creates no
            // repeats, only the first appointment.
            if (!recorrenciaAgendamento.fixo) {
                qtdeRepeticoes = recorrenciaAgendamento.qtdeRepeticoes;
            }

            // The period is added before each create, so repeat i falls i periods after the first;
            // weekly from Monday 10:00–11:00 with six repeats gives the six following Mondays at
            // the same hours.
            for (int i=1;i<=qtdeRepeticoes;i++) {
                // An unknown tipoPeriodo leaves both dates unchanged, so every repeat lands at the
                // same time as the first appointment.
                switch (recorrenciaAgendamento.tipoPeriodo) {
                    case 0: // semanal
                        dataInicio.add(Calendar.DAY_OF_MONTH, 7);
                        dataFim.add(Calendar.DAY_OF_MONTH, 7);
                        break;
                    case 1: // quinzenal
                        dataInicio.add(Calendar.DAY_OF_MONTH, 14);
                        dataFim.add(Calendar.DAY_OF_MONTH, 14);
                        break;
                    case 2: // mensal
                        // Calendar clamps the day when adding months: from Jan 31 the repeats fall
                        // on Feb 28 (29 in leap years) and then Mar 28, because each step adds to
                        // the already clamped date.
                        dataInicio.add(Calendar.MONTH, 1);
                        dataFim.add(Calendar.MONTH, 1);
                        break;
                }

                AppointmentScheduler.createAppointment(this, dataInicio.getTime(),
                        dataFim.getTime(), recorrenciaAgendamento.id, enviarSMSAutomatico,
                        agendarCalendarioNativo, cliente, false, null);
            }
        }

        // The first appointment is created after its repeats, and it is the only call that gets
        // the observer.
        AppointmentScheduler.createAppointment(this, dataHoraInicio, dataHoraFim,
                recorrenciaAgendamento != null ? recorrenciaAgendamento.id : null,
                enviarSMSAutomatico, agendarCalendarioNativo, cliente, true, new CompletableObserver() {
                    @Override
                    public void onComplete() {
                        MainActivity.this.onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("Agendar Horario Cliente: "+e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });

        // Runs right after createAppointment returns, not from onComplete.
        showInterstitialIfDue(BannerAdSlot.LOAD_BANNER_AGENDAMENTO);
    }

    @Override
    public String getDaysLabel(int horaAgendar) {
        return getString(R.string.az_sms_ate, horaAgendar);
    }

    @Override
    public String getHoursLabel(int horasAntesAviso) {
        return getString(R.string.az_lembrar_com_horas_de_antecedencia, horasAntesAviso);
    }

    @Override
    public void onItemClicked(View viewItem, final AppointmentPayment agendamento) {
        PopupMenu popupMenu = new PopupMenu(this, viewItem);
        popupMenu.inflate(R.menu.context_menu_atendimento);

        // An appointment counts as having happened once its start time is before now; the first
        // two menu items, chosen by position, are enabled only then.
        boolean ocorreu = DateUtils.parseDataMillis(agendamento.agendamento.dataHoraInicio).before(new Date());
        popupMenu.getMenu().getItem(0).setEnabled(ocorreu);
        popupMenu.getMenu().getItem(1).setEnabled(ocorreu);

        // Cancelling and no-show both record a status through notifyAgenda before removing the
        // entry by agendamento.id.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_apurar:
                        showApurarFragment(agendamento);
                        return true;

                    case R.id.menu_desmarcou:
                        DialogUtils.showQuestionDialog(MainActivity.this, R.string.desmarcou_msg, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                notifyAgenda(agendamento.agendamento, "Desmarcou");
                                AtendimentoManager.removerAtendimento(MainActivity.this, agendamento.id);
                            }
                        }, null);
                        return true;

                    case R.id.menu_faltou:
                        DialogUtils.showQuestionDialog(MainActivity.this, R.string.faltou_msg, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                notifyAgenda(agendamento.agendamento, "Faltou");
                                AtendimentoManager.removerAtendimento(MainActivity.this, agendamento.id);
                            }
                        }, null);
                        return true;
                }
                return false;
            }
        });


        // The popup is shown only from this tip dialog's click listener, so the menu appears only
        // when ConfirmDialogHelper calls it back; for an appointment still ahead, a second tip
        // must be passed first.
        ConfirmDialogHelper.mostrarDialogoConfirmacao(this, R.drawable.ic_alert, R.string.az_dica_apuracao_menu,
                "ManicureAppPrefs", HelpTipKey.DICA_AGENDA_APURAR.name(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!ocorreu) {
                            ConfirmDialogHelper.mostrarDialogoConfirmacao(MainActivity.this, R.drawable.ic_alert,
                                    R.string.az_dica_apuracao_atendimento_nao_ocorrido, "ManicureAppPrefs", HelpTipKey.DICA_AGENDA_APURAR_ATENDIMENTO_NAO_OCORREU.name(),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            popupMenu.show();
                                        }
                                    });
                        } else {
                            popupMenu.show();
                        }
                    }
                });
    }

    private void showApurarFragment(AppointmentPayment agendamento) {
        replaceFragment(ApurarAtendimentoFragment.newInstance(agendamento.id),
                "fragment_apurar_atendimento", true, false);
    }

    @Override
    public void onApurar(AppointmentPayment agendamento, Double valor, Double valorExtra, boolean emDinheiro) {
        // Settles the appointment with the amounts as given, then counts one call toward the
        // settlement slot's interstitial.
        AtendimentoManager.apurarAtendimento(this, agendamento, valor, valorExtra, emDinheiro);

        showInterstitialIfDue(BannerAdSlot.LOAD_BANNER_APURACAO);
    }

    /**
     * Records the status string as given; the popup menu passes the literals Desmarcou and Faltou.
     */
    public void notifyAgenda(Appointment agendamento, String status) {
        AppointmentScheduler.setAppointmentStatus(this, agendamento, status);
    }

    @Override
    public void onPaymentConfirmed(String clienteId, String agendamentoId, Double valor) {
        // The keyboard is hidden only after PaymentService reports the save finished.
        PaymentService.savePayment(this, clienteId, agendamentoId, valor, new GanhosCalculator.OnFinished() {
            @Override
            public void executar() {
                KeyboardUtils.hideKeyboard(MainActivity.this);
            }
        });
    }

    @Override
    public void onEarningsUpdated() {
        // A new spinner is made on each call and kept in a local; it is dismissed in finally even
        // if replacing the fragment throws, so it does not stay on screen once the calculation
        // calls back.
        final ProgressHelper loader = new ProgressHelper(this);
        loader.show();
        GanhosCalculator.apurarGanhos(this, new GanhosCalculator.OnFinished() {
            @Override
            public void executar() {
                try {
                    // The earnings fragment is recreated only after apurarGanhos calls back.
                    replaceFragment(EarningsFragment.newInstance(), "fragment_ganhos");
                } finally {
                    loader.dismiss();
                }
            }
        });
    }

    /**
     * Decides whether to show an interstitial for a slot. The remote config flag
     * LOAD_BANNER_INTERSTITIAL is a master switch, and any error reading it counts as off. With a
     * slot, its config value N gates display: N <= 0 never shows, and N > 0 shows on every Nth
     * call, counted in default preferences under the slot name. With N = 3 the stored counter goes
     * 1, 2, then reaches 3, shows and resets to 0. A null slot shows whenever the switch is on.
     */
    protected void showInterstitialIfDue(BannerAdSlot loadBannerApuracao) {
        boolean showInterstitial = false;

        try {
            showInterstitial = ((ManicureApp) getApplicationContext()).getConfig().getBoolean(BannerAdSlot.LOAD_BANNER_INTERSTITIAL.name());
        } catch (Exception e) {
            //Tolerate error
        }

        if (!showInterstitial) {
            return;
        }

        if (loadBannerApuracao != null) {
            long interstitialTestPct = ((ManicureApp) getApplicationContext())
                    .getConfig().getLong(loadBannerApuracao.name());

            if (interstitialTestPct > 0) {
                // From here on only the counter decides.
                showInterstitial = false;

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

                // Exibe a cada N chamadas deste ponto, N vindo da configuração
                long contador = sharedPreferences.getLong(loadBannerApuracao.name(), 0);
                contador++;
                // Using >= also covers a stored counter above a lowered N: a counter of 4 with N
                // changed from 5 to 2 becomes 5, shows once and resets.
                if (contador >= interstitialTestPct) {
                    contador = 0;
                    showInterstitial = true;
                }

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong(loadBannerApuracao.name(), contador);
                // apply writes to disk asynchronously, but the in-memory preferences see the new
                // count immediately.
                editor.apply();
            } else {
                showInterstitial = false;
            }
        }

        if (showInterstitial) {
            // Looked up again when MainActivity_ found no fragment; if it is still absent, nothing
            // is shown.
            if (adFragment == null) {
                adFragment = (AdFragment) getSupportFragmentManager().findFragmentById(R.id.ad_fragment);
            }

            if (adFragment != null) {
                adFragment.showInterstitial();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (loader != null) {
            loader.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onImageLoaded(Uri imageUri, Drawable avatar, boolean isRequestedDrawable) {
        if (avatarView != null && avatar != null) {
            try {
                avatarView.setImageDrawable(avatar);
            } catch (Exception e) {
                avatarView.setImageResource(R.drawable.avatar);
            }
        } else if (imageUri != null && avatarView != null) {
            // The download runs on a new thread; only the view update goes back through
            // runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = BitmapDownloader.download(imageUri.toString());
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (bitmap != null) {
                                    avatarView.setImageBitmap(bitmap);
                                } else {
                                    avatarView.setImageResource(R.drawable.avatar);
                                }
                            } catch (Exception e) {
                                avatarView.setImageResource(R.drawable.avatar);

                            }
                        }
                    });
                }
            }).start();
        }
    }
}
