/*
 * Collects host and JVM figures and sends each one as a colored chat line to the requesting
 * player, logging the same text. The figures are total physical memory, allocated, used and
 * maximum heap, processor model and available processor count. The header lines are sent on the
 * calling thread. The measurements and the rest of the output run on a new background thread, so
 * the OSHI hardware probe happens off the calling thread.
 */
package com.galmerix.dg.tsri.core;

import com.galmerix.dg.tsri.TSRI;
import com.galmerix.dg.tsri.utils.Trans;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.lang.reflect.Method;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

import oshi.SystemInfo;
import oshi.hardware.HardwareAbstractionLayer;
import oshi.hardware.Processor;

public class Events {

	/**
	 * Returns as soon as the worker thread has started, so the report lines arrive after this
	 * method has already finished.
	 */
	public static void allSpy(EntityPlayerMP player) {
		player.func_145747_a(new TextComponentTranslation(" ")); 
		TSRI.log.info(" ");
		player.func_145747_a(new TextComponentTranslation(""+TextFormatting.DARK_GREEN+ TextFormatting.BOLD + "Getting OS info...")); 
		TSRI.log.info(""+TextFormatting.DARK_GREEN+ TextFormatting.BOLD + "Getting OS info... (Called by: " + player.func_70005_c_() + ")");
		
		Thread t = new Thread(new Runnable() {
			public void run() {
				
//				**********
//					** Memory 
//					**********
				
				OperatingSystemMXBean operatingSystemMXBean = ManagementFactory.getOperatingSystemMXBean();
				
		        long totalJavaMem = Runtime.getRuntime().totalMemory();
		        
		        // Used heap is reserved heap minus free heap. For example, 512 MiB reserved and
		        // 200 MiB free gives 312 MiB.
		        long usedJavaMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
 
//				**********
//					**Cores/Threads 
//					**********
				
				int availableProcessors = operatingSystemMXBean.getAvailableProcessors();
		        
//				**********
//					**Processor Model 
//					**********
				
				SystemInfo si = new SystemInfo();
				HardwareAbstractionLayer hal = si.getHardware();
				Processor[] proc = hal.getProcessors();
		        
				
				player.func_145747_a(new TextComponentTranslation(" ")); 
				TSRI.log.info(" ");
	            // The total physical memory getter is found by reflection on the runtime class,
	            // because the standard OperatingSystemMXBean interface does not declare it.
	            // setAccessible allows invoking it on a non-public implementation class. If no
	            // declared method has that name, the memory line is skipped entirely.
	            for (Method method : operatingSystemMXBean.getClass().getDeclaredMethods()) {
	            	method.setAccessible(true);
	                if (method.getName().matches("getTotalPhysicalMemorySize")) {
	                	Object value;
	                	try {
	                		value = method.invoke(operatingSystemMXBean);
	                	}
	                	catch (Exception e) {
	                        // A failed call stores the exception itself as the value, and that
	                        // exception is then passed on to Trans.convertToLong.
	                        value = e;
	                    }
	                	player.func_145747_a(new TextComponentTranslation(""+TextFormatting.RED+ TextFormatting.BOLD + "Total physical memory" + TextFormatting.GOLD + " = " + TextFormatting.WHITE + Trans.getSize(Trans.convertToLong(value)))); 
	                	TSRI.log.info(""+TextFormatting.RED+ TextFormatting.BOLD + "Total physical memory" + TextFormatting.GOLD + " = " + TextFormatting.WHITE + Trans.getSize(Trans.convertToLong(value)));
	                }
	            }
	            
	            // The maximum heap is read here, after the physical-memory lines, while the
	            // allocated and used figures were read at the start of the thread.
	            long maxMemory = Runtime.getRuntime().maxMemory();
	            
	            player.func_145747_a(new TextComponentTranslation(""+TextFormatting.RED+ TextFormatting.BOLD + "Allocated Java memory" + TextFormatting.GOLD + " = " + TextFormatting.WHITE + Trans.getSize(totalJavaMem))); 
        		TSRI.log.info(""+TextFormatting.RED+ TextFormatting.BOLD + "Allocated Java memory" + TextFormatting.GOLD + " = " + TextFormatting.WHITE + Trans.getSize(totalJavaMem));
        		
        		player.func_145747_a(new TextComponentTranslation(""+TextFormatting.RED+ TextFormatting.BOLD + "Used Java memory" + TextFormatting.GOLD + " = " + TextFormatting.WHITE + Trans.getSize(usedJavaMem))); 
        		TSRI.log.info(""+TextFormatting.RED+ TextFormatting.BOLD + "Used Java memory" + TextFormatting.GOLD + " = " + TextFormatting.WHITE + Trans.getSize(usedJavaMem));
            	
        		// maxMemory returns Long.MAX_VALUE when the JVM has no limit, and that case is
        		// shown as "NO LIMIT SET" instead of a size.
        		player.func_145747_a(new TextComponentTranslation(""+TextFormatting.RED+ TextFormatting.BOLD + "Max Java memory" + TextFormatting.GOLD + " = " + TextFormatting.WHITE + ((maxMemory == Long.MAX_VALUE) ? "NO LIMIT SET" : Trans.getSize(maxMemory)))); 
        		TSRI.log.info(""+TextFormatting.RED+ TextFormatting.BOLD + "Max Java memory" + TextFormatting.GOLD + " = " + TextFormatting.WHITE + ((maxMemory == Long.MAX_VALUE) ? "NO LIMIT SET" : Trans.getSize(maxMemory)));
            	
        		// Only the first processor entry's name is reported.
        		player.func_145747_a(new TextComponentTranslation(""+TextFormatting.RED+ TextFormatting.BOLD + "Processor model" + TextFormatting.GOLD + " = " + TextFormatting.WHITE + proc[0].getName())); 
        		TSRI.log.info(""+TextFormatting.RED+ TextFormatting.BOLD + "Processor model" + TextFormatting.GOLD + " = " + TextFormatting.WHITE + proc[0].getName());
        		
        		player.func_145747_a(new TextComponentTranslation(""+TextFormatting.RED+ TextFormatting.BOLD + "Available cores/threads" + TextFormatting.GOLD + " = " + TextFormatting.WHITE + availableProcessors)); 
        		TSRI.log.info(""+TextFormatting.RED+ TextFormatting.BOLD + "Available cores/threads" + TextFormatting.GOLD + " = " + TextFormatting.WHITE + availableProcessors);
        		
        		player.func_145747_a(new TextComponentTranslation(" ")); 
        		TSRI.log.info(" ");
	            
				// Sets the interrupt flag on the worker just before it returns. The thread ends at
				// the return in either case.
				Thread.currentThread().interrupt();
				return;
			}
		});
		t.start();
	}
}
