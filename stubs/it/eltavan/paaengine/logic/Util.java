// Stand-in della libreria it.eltavan.paaengine.logic del produttore (non servita da alcun registro).
package it.eltavan.paaengine.logic;

public class Util
{
	public static Object getMessaggioAsString(it.eltavan.paaengine.messaggio.Messaggio p0)
	{
		// GENERATO
		return null;
	}

	public static boolean isCliente0()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente1()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente10()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente11()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente12()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente13()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente14()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente15()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente16()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente18()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente2()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente21()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente24()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente25()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente26()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente3()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente4()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente5()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente6()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente8()
	{
		// GENERATO
		return false;
	}

	public static boolean isCliente9()
	{
		// GENERATO
		return false;
	}

	public static boolean isClienteDemo()
	{
		// GENERATO
		return false;
	}

	public static boolean isClienteDemo52()
	{
		// GENERATO
		return false;
	}
}
