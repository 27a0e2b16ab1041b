/*
 * Keeps appointment records and a client's next-appointment link in step. Each write to an
 * appointment goes through AppointmentLoader and rebuilds the composite index strings it touches
 * (status|start, client|start, recurrence|start) from the fields it sets. refreshClientSchedule
 * clears the client's next appointment. It then searches a 90-day window by client-and-date key
 * and links the first returned appointment that belongs to that client. setAppointmentStatus calls
 * it after each status change, searching from the current time.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.CompletableObserver;

public class AppointmentScheduler
{

	/**
	 * Runs as two nested callbacks: load the client, then query appointments keyed
	 * "clientId|millis". For client "c1" and a date at millis 1000, the range runs from "c1|1000"
	 * to "c1|" plus the millis 90 calendar days later. A null clientId does nothing.
	 */
	public static void refreshClientSchedule(final Context context, final Date date, final String clientId)
	{

		if (clientId == null)
		{
			return;
		}
		ClientLoader loader = new ClientLoader(context, clientId);
		loader.loadOne(new QueryCallback<Client>()
		{
			@Override
			public void onItem(final Client client)
			{
				// A client that fails to load or has no id is left untouched, including its
				// next-appointment link.
				if (client != null && client.id != null)
				{
					ClienteManager.limparProximoAgendamento(context, client);
					// search window for the next appointment: 90 days from the given date
					final Calendar c = Calendar.getInstance();
					c.setTime(date);
					c.add(Calendar.DATE, 90);
					String idxStart = client.id + "|" + date.getTime();
					String idxEnd = client.id + "|" + c.getTime().getTime();
					final String id = client.id;
					AppointmentLoader loader = new AppointmentLoader(context);

					loader.queryByClientDateRange(idxStart,
							idxEnd, new QueryCallback<Appointment>()
							{
								@Override
								public void onStringRange(String rangeStart, String rangeEnd, List<Appointment> items)
								{
									if (items != null && !items.isEmpty())
									{
										for (Appointment item : items)
										{
											// Appointments of another client in the result are
											// skipped. Only the first match is linked, then the
											// loop stops; with no match the link stays cleared.
											if (!id.equals(item.cliente.id))
											{
												continue;
											}
											ClienteManager.definirProximoAgendamento(context, item, client);
											return;
										}
									}
								}
							});
				}
			}
		});

	}

	/**
	 * Rebuilds idxStatusData and clienteId from the new status and the embedded client, so the
	 * index fields agree with the record. appointment.cliente must be non-null.
	 */
	public static void updateAppointmentStatus(Context context, Appointment appointment, String status)
	{
		AppointmentLoader loader = new AppointmentLoader(context, appointment.id);
		appointment.status = status;
		appointment.idxStatusData = appointment.status + "|" + appointment.dataHoraInicio;
		appointment.clienteId = appointment.cliente.id;
		loader.update(appointment);

	}


	/**
	 * The status write is issued before the refresh. The refresh searches from now, not from the
	 * appointment's own date.
	 */
	public static void setAppointmentStatus(Context context, Appointment appointment, String status)
	{
		updateAppointmentStatus(context, appointment, status);
		refreshClientSchedule(context, new Date(), appointment.cliente.id);

	}

	/**
	 * Each appointment found for the client is removed by id with its own error callback. A null
	 * result removes nothing.
	 */
	public static void removeClientAppointments(final Context context, final String clientId)
	{
		final AppointmentLoader loader = new AppointmentLoader(context);
		loader.queryByClientId(clientId, new QueryCallback<Appointment>()
		{
			@Override
			public void onResult(List<Appointment> result)
			{
				if (result != null)
				{
					for (Appointment a : result)
					{
						loader.removeById(a.id, ErrorCallbacks.criarCallbackDeErro("Remover Agendamento Cliente"));
					}
				}
			}
		});

	}

	public static void removeAppointments(Context context, String appointmentId)
	{
		AppointmentLoader loader = new AppointmentLoader(context, appointmentId);
		loader.remove(ErrorCallbacks.criarCallbackDeErro("Remover Agendamento"));
	}

	/**
	 * Returns the same appointment object passed to saveWithId. Only a null callback is replaced,
	 * by a default error callback.
	 */
	public static Appointment createAppointment(Context context, Date startDate, Date endDate, String recurrenceId,
												boolean foot, boolean hand, Client client, boolean nextAppointment, CompletableObserver callback)
	{
		AppointmentLoader loader = new AppointmentLoader(context);
		Appointment a = new Appointment();
		a.id = loader.newKey();
		a.dataHoraInicio = DateUtils.formatarMillis(startDate);
		a.dataHoraTermino = DateUtils.formatarMillis(endDate);
		a.mao = hand;
		a.pe = foot;
		a.status = "Pendente";
		// Every new appointment starts as "Pendente", so its status index reads "Pendente|"
		// followed by the formatted start.
		a.idxStatusData = a.status + "|" + a.dataHoraInicio;

		// The recurrence id and its index are set only when a recurrence id is given.
		if (recurrenceId != null)
		{
			a.agendamentoFixoId = recurrenceId;
			a.idxAgendamentoFixoData = a.agendamentoFixoId + "|" + a.dataHoraInicio;
		}
		// The appointment embeds its own Client holding the id, name and five price fields, so
		// later assignments to the passed client object do not change it.
		a.cliente = new Client();
		a.cliente.id = client.id;
		a.cliente.nome = client.nome;
		a.cliente.valorAdesivo = client.valorAdesivo;
		a.cliente.valorMao = client.valorMao;
		a.cliente.valorPe = client.valorPe;
		a.cliente.valorPeMao = client.valorPeMao;
		a.cliente.valorTaxaDomicilio = client.valorTaxaDomicilio;
		a.clienteId = client.id;
		a.idxClienteData = client.id + "|" + a.dataHoraInicio;

		if (callback == null)
		{
			callback = ErrorCallbacks.criarCallbackDeErro("Agendar Horario Cliente");
		}
		loader.saveWithId(a.id, a, callback);
		// The atendimento is created from the same appointment right after the save call.
		AtendimentoManager.criarAtendimento(context, a);

		// Only when nextAppointment is true is this appointment linked directly, without running
		// the 90-day search.
		if (nextAppointment)
		{
			ClienteManager.definirProximoAgendamento(context, a, client);
		}

		return a;
	}
}
